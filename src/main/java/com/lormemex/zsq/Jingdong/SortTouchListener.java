package com.lormemex.zsq.Jingdong;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the shade under the sort drop-down closes it. */
public class SortTouchListener implements View.OnTouchListener {
    Sousuo host;

    public SortTouchListener(Sousuo host) {
        this.host = host;
    }

    public boolean onTouch(View v, MotionEvent event) {
        host.bt_分类.setVisibility(View.GONE);
        return true;
    }
}
