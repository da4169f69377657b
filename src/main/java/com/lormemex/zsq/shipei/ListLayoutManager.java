package com.lormemex.zsq.shipei;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** Plain LinearLayoutManager (callers set the orientation). */
public class ListLayoutManager extends LinearLayoutManager {
    public ListLayoutManager(Context context) {
        super(context);
    }
}
