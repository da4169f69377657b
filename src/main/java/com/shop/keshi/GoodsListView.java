package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.net.NetCallback;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.shipei.SearchResultAdapter;
import com.lormemex.zsqdlb.util.IdGenerator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A two-column product list that fills itself from the goods server: the list pages and screens
 * (ranked lists, 9.9, 拼团, 神价格, shop coupons, ...) are this list with their own query. load()
 * asks for the first page once; scrolling near the end asks for the next page of 20 while the
 * last page was full.
 */
public class GoodsListView extends LinearLayout implements NetCallback {
    public static final String PATH = "/v1//app/classify/getTbcGoods";
    public SearchResultAdapter adapter;
    public RecyclerView list;
    final String query;
    boolean loading;
    boolean started;
    /** Items the server has sent so far, the next page's offset (the host may add its own items). */
    int received;

    public GoodsListView(Context context, String query) {
        this(context, query, new SearchResultAdapter(context));
    }

    public GoodsListView(Context context, String query, SearchResultAdapter adapter) {
        super(context);
        this.query = query;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        list = new RecyclerView(context);
        final GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < GoodsListView.this.adapter.dataList.size() ? 1 : 2;
            }
        });
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (manager.findLastVisibleItemPosition() >= GoodsListView.this.adapter.getItemCount() - 3 && GoodsListView.this.adapter.canLoadMore) {
                    loadPage();
                }
            }
        });
        addView(list, -1, -1);
    }

    /** Loads the first page, once. */
    public void load() {
        if (!started) {
            started = true;
            loadPage();
        }
    }

    void loadPage() {
        if (loading) {
            return;
        }
        loading = true;
        adapter.loading = true;
        String url = CipherUtil.getApiHost("") + PATH + "?limit=20&offset=" + received + query
                + "&timestamp=" + IdGenerator.generate(2);
        url = url + CipherUtil.sign(url);
        new HttpRequestTask(1000, url, null, new String[]{"token"}, new String[]{LoginState.getToken()}, "UTF-8", 10000, this, "GET", true);
    }

    @Override
    public void onResponse(String body, String url, int type) {
        loading = false;
        adapter.loading = false;
        int count = 0;
        try {
            JSONArray items = new JSONObject(body).getJSONArray("data");
            count = items.length();
            received += count;
            for (int i = 0; i < count; i++) {
                adapter.dataList.add(items.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.canLoadMore = count == 20;
        adapter.setLoadMore(count == 20);
        adapter.setFooterEnabled(true);
        onLoaded();
    }

    /** Called after each page is in the list. */
    protected void onLoaded() {
    }
}
