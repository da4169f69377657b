/*
 * Shows products for one pid in a two-column grid inside a pull-to-refresh layout, filled by a
 * POST to the seckill endpoint. The pid comes from the arguments Bundle written by newInstance and
 * is the only request parameter. Because of that, every getData call asks for the same data, and
 * page only decides whether the adapter is cleared first. The delayed first load and
 * pull-to-refresh both call getData with page reset to 1. The adapter receives this fragment as
 * its item click listener.
 */
package com.ralsatra.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.SecondKillAdapter;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.BaseProductBean;
import com.ralsatra.bean.ProductBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

public class SecondKillFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SecondKillAdapter.ItemClickListener, OnLoadNextListener {

    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerView recyclerView;
    private SecondKillAdapter secondKillAdapter;
    private int page = 1;
    private boolean isEnd;
    /**
     * Read from the arguments in onViewCreated; it is the empty string when none was stored, and
     * is sent unchanged.
     */
    private String pid;

    /**
     * Stores pid under the key "pid", the same key onViewCreated reads back.
     */
    public static SecondKillFragment newInstance(String pid) {

        Bundle args = new Bundle();
        args.putString("pid", pid);
        SecondKillFragment fragment = new SecondKillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_rank, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pid = getArguments().getString("pid", "");
        swipeRefreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.sr_layout);
        recyclerView = (BaseRecyclerView) view.findViewById(R.id.rv_list);
        // Lays the products out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter reports item clicks back to this fragment through itemClick.
        secondKillAdapter = new SecondKillAdapter(context, this);
        recyclerView.setAdapter(secondKillAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted 100 ms later, so the first request starts after onViewCreated has returned.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes getData clear the grid before reloading; clearing isEnd
        // re-enables onLoadNext.
        page = 1;
        isEnd = false;
        getData();
    }

    private void getData() {
        // Page 1, used by the first load and by every refresh, clears the grid before the request;
        // any other page appends to it.
        if (page == 1) {
            secondKillAdapter.cleanData();
        }
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);

        HashMap<String, String> params = new HashMap<>();
        // Only pid is sent, so a higher page value still fetches the same data.
        params.put("pid", pid);

        // 获取请求数据
        GsonRequest<ProductBean> gsonRequest = new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/product/seckill", ProductBean.class,
                params, new Response.Listener<ProductBean>() {
            @Override
            public void onResponse(ProductBean response) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                ProductBean newUserBean = response;
                // A null body or null data list leaves the grid and counters as they were, apart
                // from stopping the indicators.
                if (null != newUserBean && null != newUserBean.getData()) {
                    if (newUserBean.getData().size() > 0) {
                        secondKillAdapter.addData(newUserBean.getData());
                    } else {
                        // An empty result ends paging and steps page back, e.g. from 2 to 1.
                        isEnd = true;
                        page--;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only stop the indicators; page and isEnd are not rolled back here.
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
            }
        }, context, false);

        // 添加请求
        queue.add(gsonRequest);
    }

    @Override
    public void itemClick(int way, BaseProductBean.Data hotBean) {

    }

    @Override
    public void onLoadNext() {
        // Advances page only while no empty result has been seen since the last refresh.
        if (!isEnd) {
            page++;
            getData();
        }
    }
}
