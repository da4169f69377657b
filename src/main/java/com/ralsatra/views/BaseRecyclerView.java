package com.ralsatra.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ralsatra.listener.OnLoadNextListener;

/**
 * A list that asks for its next page when its last item comes into view.
 */
public class BaseRecyclerView extends RecyclerView {

    private OnLoadNextListener loadNextListener;
    private boolean loading;

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadNextListener(OnLoadNextListener listener) {
        loadNextListener = listener;
    }

    public void setLoadingState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager manager = getLayoutManager();
        if (dy > 0 && !loading && loadNextListener != null && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            loadNextListener.onLoadNext();
        }
    }
}
