package com.evrilix.EvriLix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The turning circle shown while a page's picture loads. */
public class MaterialProgressBar extends ProgressBar {
	public MaterialProgressBar(Context context) {
		super(context);
	}

	public MaterialProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
