package com.evrilix.EvriLix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The round waiting spinner of the search screens. */
public class MaterialProgressBarx extends ProgressBar {
    public MaterialProgressBarx(Context context) {
        super(context);
    }

    public MaterialProgressBarx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
