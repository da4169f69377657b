package com.ralsatra.videocut.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The trimmer's range bar, named by RangeSeekBarListener; this version trims nothing, so it draws nothing.
 */
public class RangeSeekBarView extends View {

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
