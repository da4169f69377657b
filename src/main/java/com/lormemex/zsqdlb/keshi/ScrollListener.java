package com.lormemex.zsqdlb.keshi;

/** Told of each scroll of an ObservableScrollView. */
public interface ScrollListener {
    void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy);
}
