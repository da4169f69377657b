package com.ralsatra.views;

import android.content.Context;
import android.util.AttributeSet;

import com.shop.keshi.VpSwipeRefreshLayout;

/**
 * The set's pull-to-refresh: VpSwipeRefreshLayout, which leaves sideways drags to banners and pagers.
 */
public class BaseSwipeRefreshLayout extends VpSwipeRefreshLayout {

    public BaseSwipeRefreshLayout(Context context) {
        super(context);
    }

    public BaseSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
