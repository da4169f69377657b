package com.lormemex.jingdong.huadong;

import android.support.v7.widget.RecyclerView;

/** When the inner list stops at its top after an upward fling, the rest of the fling goes to the outer list. */
public class ChildScrollListener extends RecyclerView.OnScrollListener {
    ChildRecyclerView view;

    public ChildScrollListener(ChildRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            view.flingParent();
        }
    }
}
