package com.lormemex.jingdong.huadong;

import android.support.v7.widget.RecyclerView;

/** The outer list's adapter: its last item holds the tabbed inner lists, of which one is shown. */
public abstract class NestedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** The item that holds the inner lists. */
    public interface CategoryHolder {
        ChildRecyclerView getCurrentChildRecyclerView();
    }

    public abstract CategoryHolder getCategoryHolder();
}
