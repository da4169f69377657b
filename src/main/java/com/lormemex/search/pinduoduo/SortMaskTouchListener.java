package com.lormemex.search.pinduoduo;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the shade under the sort drop-down closes it. */
public class SortMaskTouchListener implements View.OnTouchListener {
    Sousuo host;

    public SortMaskTouchListener(Sousuo host) {
        this.host = host;
    }

    public boolean onTouch(View v, MotionEvent event) {
        host.sortMaskView.setVisibility(View.GONE);
        return true;
    }
}
