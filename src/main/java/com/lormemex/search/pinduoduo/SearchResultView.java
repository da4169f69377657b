package com.lormemex.search.pinduoduo;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.net.NetCallback;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.shipei.SearchResultAdapter;
import com.lormemex.zsqdlb.util.IdGenerator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One category's items: the sort bar over a two-column list, filled from the category search
 * (/v1//app/classify/getTbcGoods, 20 a page from offset) with the bar's query; scrolling near the end
 * loads the next page, a change of sort starts again from the first. A page loads when first shown.
 */
public class SearchResultView extends LinearLayout implements Leitab.TabListener, NetCallback {
    public Leitab sortBar;
    public RecyclerView list;
    public SearchResultAdapter adapter;
    String categoryId;
    protected int offset;
    /** Number of the newest request; a reply to an older one is dropped. */
    int request;
    public boolean loading;
    /** Set by the first load; a page that comes into the pager unloaded (swiped to) loads then. */
    public boolean loaded;

    public SearchResultView(Context context, String categoryId) {
        this(context, categoryId, null);
    }

    /** With another sort bar above the list (bar null: this package's Leitab); {@link #query()} then reads it. */
    protected SearchResultView(Context context, String categoryId, View bar) {
        super(context);
        this.categoryId = categoryId;
        setOrientation(VERTICAL);
        if (bar == null) {
            sortBar = new Leitab(context);
            sortBar.setOnleibie(this);
            bar = sortBar;
        }
        addView(bar, -1, -2);
        adapter = new SearchResultAdapter(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                GridLayoutManager manager = (GridLayoutManager) view.getLayoutManager();
                if (!loading && adapter.canLoadMore && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 4) {
                    request();
                }
            }
        });
        addView(list, -1, -1);
    }

    /** The first page again. */
    public void load() {
        loaded = true;
        offset = 0;
        adapter.dataList.clear();
        adapter.setLoadMore(false);
        adapter.refresh();
        request();
    }

    /** The sort bar's filters and sort, "&name=value…". */
    protected String query() {
        return sortBar.buildQuery();
    }

    void request() {
        loading = true;
        request++;
        String url = CipherUtil.getApiHost("/v1//app/classify/getTbcGoods") + "?limit=20&offset=" + offset
                + "&category_id=" + categoryId + query() + "&timestamp=" + IdGenerator.generate(2);
        url += CipherUtil.sign(url);
        new HttpRequestTask(1000, url, null, new String[]{"token"}, new String[]{LoginState.getToken()}, "UTF-8", 5000,
                this, "GET", true, String.valueOf(request));
    }

    @Override
    public void onResponse(String response, String tag, int type) {
        if (!tag.equals(String.valueOf(request))) {
            return;
        }
        loading = false;
        JSONArray items;
        try {
            items = new JSONObject(response).getJSONArray("data");
        } catch (Exception e) {
            items = new JSONArray();
        }
        for (int i = 0; i < items.length(); i++) {
            adapter.dataList.add(items.optJSONObject(i));
        }
        offset += items.length();
        adapter.canLoadMore = items.length() == 20;
        adapter.setLoadMore(adapter.canLoadMore);
        adapter.setFooterEnabled(adapter.dataList.size() > 0);
        onLoaded(items.length());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded) {
            load();
        }
    }

    /** A page arrived with this many items. */
    protected void onLoaded(int count) {
    }

    @Override
    public void onSortChanged() {
        load();
    }

    @Override
    public void onDefaultSort() {
    }

    @Override
    public void onSalesSort() {
    }

    @Override
    public void onPriceSort() {
    }

    @Override
    public void onFilterHidden() {
    }
}
