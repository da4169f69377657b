package com.ralsatra;

import android.view.MotionEvent;
import android.view.View;

/** Search screen, backdrop of the "综合" drop-down: a touch closes the drop-down. */
public class SortTouchListener implements View.OnTouchListener {
    Sousuo host;

    public SortTouchListener(Sousuo host) {
        this.host = host;
    }

    public boolean onTouch(View v, MotionEvent event) {
        host.bjkl.setVisibility(View.GONE);
        return true;
    }
}
