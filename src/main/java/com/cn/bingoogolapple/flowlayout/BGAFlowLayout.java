package com.cn.bingoogolapple.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** The served BGAFlowLayout under the package the screens import; a(context, dp) is its dp2px. */
public class BGAFlowLayout extends cn.bingoogolapple.flowlayout.BGAFlowLayout {

    public BGAFlowLayout(Context context) {
        super(context);
    }

    public BGAFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int a(Context context, float dp) {
        return dp2px(context, dp);
    }
}
