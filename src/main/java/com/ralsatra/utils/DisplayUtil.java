package com.ralsatra.utils;

import android.content.Context;

public class DisplayUtil {

    public static int getScreenWidthByPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
