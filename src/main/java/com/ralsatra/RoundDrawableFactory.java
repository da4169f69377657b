package com.ralsatra;

import android.graphics.drawable.GradientDrawable;

/** Rounded-rectangle backgrounds: fill colour, 1px-or-given stroke. */
public class RoundDrawableFactory {

    /** strokeWidth <= 0 (callers pass -2) means a 1px stroke. */
    public static GradientDrawable create(float radius, int fillColor, int strokeColor, int strokeWidth) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        d.setColor(fillColor);
        d.setStroke(strokeWidth > 0 ? strokeWidth : 1, strokeColor);
        return d;
    }

    /** radii: 8 values, top-left, top-right, bottom-right, bottom-left (x, y each). */
    public static GradientDrawable createWithRadii(float[] radii, int fillColor, int strokeColor) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadii(radii);
        d.setColor(fillColor);
        d.setStroke(1, strokeColor);
        return d;
    }
}
