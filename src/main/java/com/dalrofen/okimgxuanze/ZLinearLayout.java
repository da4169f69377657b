/*
 * A LinearLayout that can be forced square by measuring its height with the same constraint as its
 * width.
 */
package com.dalrofen.okimgxuanze;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZLinearLayout extends LinearLayout {
    public boolean squareEnabled = true; // 是否开启正方形模式
    public ZLinearLayout(Context context) {
        super(context);
    }

    public ZLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When squareEnabled is set, the width spec is reused for height, so an exact 300 px
        // column gives a 300 px tall view.
        super.onMeasure(widthMeasureSpec, squareEnabled ? widthMeasureSpec : heightMeasureSpec);
    }
}
