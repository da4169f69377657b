package com.lormemex.zsq.shipei.callback;

/** Callback of the cells and panels that close or notify their host. */
public interface ClickCallback {
    void onClick();

    void finish();
}
