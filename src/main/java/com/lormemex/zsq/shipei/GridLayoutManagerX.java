package com.lormemex.zsq.shipei;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/** The app's grid layout manager for RecyclerViews. */
public class GridLayoutManagerX extends GridLayoutManager {
    public GridLayoutManagerX(Context context, int spanCount) {
        super(context, spanCount);
    }
}
