package com.lormemex.jingdong.huadong;

import android.support.v7.widget.RecyclerView;

/** Counts the outer list's fling distance; when it stops at its end the rest of the fling goes to the inner list. */
public class ParentScrollListener extends RecyclerView.OnScrollListener {
    ParentRecyclerView view;

    public ParentScrollListener(ParentRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (view.hasFling) {
            view.totalDy += dy;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            view.flingChildOnRelease();
            view.hasFling = false;
        }
    }
}
