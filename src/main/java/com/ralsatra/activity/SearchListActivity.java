package com.ralsatra.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.SearchAdapter;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.ProductBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

/**
 * The products whose titles hold the searched words ({@code key}), page by page.
 */
public class SearchListActivity extends BaseActivity implements SearchAdapter.ItemClickListener, OnLoadNextListener, SwipeRefreshLayout.OnRefreshListener {

    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerView recyclerView;
    private RelativeLayout rl_no_data;
    private SearchAdapter searchAdapter;
    private String key;
    private int page = 1;
    private boolean isEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_list);
        setActionBarUpEnable();
        getActionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        key = getIntent().getStringExtra("key");
        setTitle(key);
        findViewById(R.id.tv_apply).setVisibility(View.GONE);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        swipeRefreshLayout = (BaseSwipeRefreshLayout) findViewById(R.id.rl_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (BaseRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        searchAdapter = new SearchAdapter(context, this);
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setLoadNextListener(this);
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isEnd = false;
        getData();
    }

    @Override
    public void onLoadNext() {
        if (!isEnd) {
            page++;
            getData();
        }
    }

    private void getData() {
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("p", "" + page);
        queue.add(new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/Product/search", ProductBean.class, params,
                new Response.Listener<ProductBean>() {
                    @Override
                    public void onResponse(ProductBean response) {
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setLoadingState(false);
                        if (page == 1) {
                            searchAdapter.cleanData();
                        }
                        if (response.getData() != null && response.getData().size() > 0) {
                            searchAdapter.addData(response.getData());
                        } else {
                            isEnd = true;
                        }
                        rl_no_data.setVisibility(searchAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                if (page > 1) {
                    page--;
                }
            }
        }, context, false));
    }

    @Override
    public void itemClick(int position, ProductBean.Data data) {
    }
}
