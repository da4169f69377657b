package com.lormemex.jingdong.huadong;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** The outer list scrolls only while the shown inner list is at its top. */
public class NestedLayoutManager extends LinearLayoutManager {
    ParentRecyclerView parent;

    public NestedLayoutManager(ParentRecyclerView parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public boolean canScrollVertically() {
        ChildRecyclerView child = parent.findChildRecycler();
        return child == null || child.isAtTop() || !child.isAttachedToWindow();
    }
}
