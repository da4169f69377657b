/*
 * Shows a paged two-column grid of recommended products, each page fetched by POST from the
 * recommend endpoint. Pull-to-refresh resets to page 1 and clears the adapter, and reaching the
 * end of the list asks for the next page until an empty page sets isEnd. page is raised before
 * each later request and lowered again when that page comes back empty or fails, so the next
 * attempt asks for the same page.
 */
package com.ralsatra.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.RecommendAdapter;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.BaseProductBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

public class RecommendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecommendAdapter.ItemClickListener, OnLoadNextListener {
    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerView recyclerView;
    private RecommendAdapter recommendAdapter;
    /**
     * Set when a page returns an empty list; only onRefresh clears it, and until then onLoadNext
     * does nothing.
     */
    private boolean isEnd;
    /**
     * Page counter starting at 1, sent to the server as "start".
     */
    private int page = 1;
    /**
     * Sent unchanged as "state" with every request; nothing in this class changes it.
     */
    private int state = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        swipeRefreshLayout = (BaseSwipeRefreshLayout) findViewById(R.id.sr_layout);
        recyclerView = (BaseRecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recommendAdapter = new RecommendAdapter(context, this);
        recyclerView.setAdapter(recommendAdapter);
        recyclerView.setLoadNextListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load is posted to run 100 ms later through the refresh layout instead of being
        // called directly.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isEnd = false;
        getData();
    }

    private void getData() {
        // Only page 1 clears the adapter, so a refresh replaces the list and later pages are
        // appended to it.
        if (page == 1) {
            recommendAdapter.cleanData();
        }
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("state", "" + state);
        hashMap.put("start", "" + page);
        queue.add(new GsonRequest<BaseProductBean>(Request.Method.POST, Api.HOST + "/Api/product/recommend", BaseProductBean.class, hashMap, new Response.Listener<BaseProductBean>() {
            @Override
            public void onResponse(BaseProductBean baseProductBean) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                if (baseProductBean != null && baseProductBean.getData() != null) {
                    // An empty page marks the end and undoes the increment from onLoadNext; for
                    // example, an empty page 3 leaves page at 2. A null bean or null data only
                    // stops the spinners.
                    if (baseProductBean.getData().size() > 0) {
                        recommendAdapter.addData(baseProductBean.getData());
                    } else {
                        isEnd = true;
                        page--;
                        ToastUtils.showToast(context, "暂无数据");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                // A failed later page is rolled back, so the next onLoadNext retries it; a failure
                // on page 1 keeps page at 1.
                if (page > 1) {
                    page--;
                }
            }
        }, context, false));
    }

    @Override
    public void itemClick(int position, BaseProductBean.Data itemData) {

    }

    @Override
    public void onLoadNext() {
        if (isEnd)
            return;
        // The page number is raised before the request; the response handlers lower it again on an
        // empty page or an error.
        page++;
        getData();
    }
}
