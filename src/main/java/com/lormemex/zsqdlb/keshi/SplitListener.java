package com.lormemex.zsqdlb.keshi;

/** Told which bottom-tab cell (Qieliekeshi) was clicked, by its index. */
public interface SplitListener {
    void onTabSelected(int index);
}
