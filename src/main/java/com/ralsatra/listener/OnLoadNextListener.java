package com.ralsatra.listener;

/**
 * Called when a list is scrolled to its end.
 */
public interface OnLoadNextListener {
    void onLoadNext();
}
