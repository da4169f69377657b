package com.ok.xsfanyexiaoguo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame that wraps one JazzyViewPager page (its first child). */
public class OutlineContainer extends FrameLayout {
    public OutlineContainer(Context context) {
        super(context);
    }

    public OutlineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
