/*
 * Loads help-list entries of type "5" page by page into TaokeAdapter, shown in a vertical
 * RecyclerView inside a pull-to-refresh layout. Pull-to-refresh, the list's load-next callback and
 * a first load posted 100 ms after view setup all call getData. These paths share page, sent as
 * "start", and isEnd, which blocks further paging once an empty page arrives. The response
 * callbacks move page back after an empty page or a failed later page.
 */
package com.ralsatra.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.TaokeAdapter;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.TaokeBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

public class TaoKeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadNextListener {

    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerView recyclerView;
    private TaokeAdapter taokeAdapter;
    /**
     * Current page; reset to 1 by onRefresh, raised by onLoadNext and lowered by the callbacks.
     */
    private int page = 1;
    /**
     * True after an empty page; onLoadNext does nothing until a refresh clears it.
     */
    private boolean isEnd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_rank, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // find view
        swipeRefreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.sr_layout);
        recyclerView = (BaseRecyclerView) view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        taokeAdapter = new TaokeAdapter(context);
        recyclerView.setAdapter(taokeAdapter);

        // 设置滚动监听
        recyclerView.setLoadNextListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // 第一次加载去服务器获取数据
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
        // Clears on page 1 before the request, so the handler below can always use addData.
        if (page == 1) {
            taokeAdapter.cleanData();
        }
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);

        // Sends only the list type and the page number; no page size.
        HashMap<String, String> params = new HashMap<>();
        // 帮助列表类型
        params.put("type", "5");
        params.put("start", page + "");

        // 获取请求数据
        GsonRequest<TaokeBean> gsonRequest = new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/Help/helplist", TaokeBean.class,
                params, new Response.Listener<TaokeBean>() {
            @Override
            public void onResponse(TaokeBean response) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                TaokeBean newUserBean = response;
                // A null body or null data list only stops the indicators; page and isEnd keep
                // their values.
                if (null != newUserBean && null != newUserBean.getData()) {
                    if (newUserBean.getData().size() > 0) {
                        taokeAdapter.addData(newUserBean.getData());
                    } else {
                        // An empty page ends paging and steps page back, e.g. an empty page 3
                        // leaves page at 2; on page 1 it becomes 0 until a refresh, and the toast
                        // shows in both cases.
                        isEnd = true;
                        page--;
                        ToastUtils.showToast(context, "暂无数据");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed later page is rolled back so the next load-next asks for the same page
                // again; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
            }
        }, context, false);

        // 添加请求
        queue.add(gsonRequest);
    }

    @Override
    public void onLoadNext() {
        // Skips paging once an empty page has set isEnd.
        if (!isEnd) {
            page++;
            getData();
        }
    }
}
