/*
 * Shows a paged list of the user's orders in a vertical RecyclerView inside a pull-to-refresh
 * layout, fetching each page with a POST request and handing the rows to OrderAdapter.
 * Pull-to-refresh, tab clicks and the list's load-next callback all end in getData. getData reads
 * the shared fields page, orderStatus and isEnd to build the request, and its callbacks adjust
 * page and isEnd afterwards. The type argument, read once from the arguments Bundle, decides
 * whether the status tab bar is shown (type 2) or the status is fixed to "3" (type 3).
 */
package com.ralsatra.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.OrderAdapter;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.OrderBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UserUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

/**
 * Describe: 订单列表
 */

public class OrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadNextListener, View.OnClickListener {
    /**
     * Holds the list rows: setData replaces them for page 1 and addData appends later pages.
     */
    private OrderAdapter orderAdapter;
    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerView recyclerView;
    // 当前页
    private int page = 1;
    // 订单状态
    private String orderStatus = "";
    // 是否加载完成
    private boolean isEnd;
    // 订单类别
    private int type;
    // tab
    private TextView[] tab_text = new TextView[3];
    /**
     * Resource ids in the same order as tab_text, so indexes 0, 1 and 2 here match the k that
     * onClick passes to checkedText.
     */
    private int[] tab_textIds = new int[]{R.id.tv_all, R.id.tv_payed, R.id.tv_finish};
    /**
     * Made visible only when type is 2; otherwise it keeps the visibility given in the layout.
     */
    private LinearLayout ll_tab;

    /**
     * 创建fragment
     *
     * @param type 订单类别
     * @return fragmentobj
     */
    public static OrderListFragment newInstance(int type) {
        // Passes type through the arguments Bundle under the key "type", which onViewCreated reads
        // back with getArguments.
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to 0 when no type was stored, which shows no tabs and leaves orderStatus
        // empty.
        type = getArguments().getInt("type", 0);
        // 实例化adapter
        orderAdapter = new OrderAdapter(context);
        // Binds the three tab views in tab_textIds order and routes their clicks to onClick.
        for (int i = 0; i < 3; i++) {
            tab_text[i] = (TextView) view.findViewById(tab_textIds[i]);
            tab_text[i].setOnClickListener(this);
        }
        ll_tab = (LinearLayout) view.findViewById(R.id.ll_tab);
        // 实例化布局空间
        swipeRefreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.rl_layout);
        recyclerView = (BaseRecyclerView) view.findViewById(R.id.recycler_view);
        // 设置监听
        recyclerView.setLoadNextListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Recycle布局
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(orderAdapter);
        // 获取数据
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
        if (type == 2) {
            ll_tab.setVisibility(View.VISIBLE);
        }
        if (type ==3) {
            orderStatus ="3";
        }
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        isEnd = false;
        page = 1;
        getData();
    }

    @Override
    public void onLoadNext() {
        // Once a page comes back empty or with a status other than 1, isEnd blocks paging until a
        // refresh or tab click resets it; for example, with page 2 shown, reaching the end sets
        // page to 3 and requests page 3.
        if (!isEnd) {
            page++;
            getData();
        }
    }

    /**
     * 选择文本
     *
     * @param k 选中的tab下标
     */
    private void checkedText(int k) {
        // Resets all three tabs to the unselected colour and background first, then highlights
        // index k; k must be 0 to 2 or the array access throws.
        for (int i = 0; i < 3; i++) {
            tab_text[i].setTextColor(context.getResources().getColor(R.color.text2));
            tab_text[i].setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tab_white_corners));
        }
        tab_text[k].setTextColor(context.getResources().getColor(R.color.white));
        tab_text[k].setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tab_red_corners));
    }

    /**
     * 获得列表数据
     */
    private void getData() {
        // 第一页清除数据
        if (page == 1) {
            // Clearing before the request keeps a refresh or tab switch from mixing old rows with
            // the new ones.
            orderAdapter.cleanData();
        }
        // Both loading indicators are switched off again in whichever callback runs.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);
        // The page number goes out as "start" with a fixed size of 20 as "page"; status is the
        // value set by the last tab click or by type 3, otherwise the empty string.
        HashMap<String, String> params = new HashMap<>();
        // 用户key
        params.put("key", UserUtils.getUserKey());
        // 订单状态
        params.put("status", orderStatus);
        // 起始页
        params.put("start", page + "");
        // 每页幅面数据条目
        params.put("page", "20");
        // 获取请求数据
        GsonRequest<OrderBean> gsonRequest = new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/statement/order_details", OrderBean.class,
                params, new Response.Listener<OrderBean>() {
            @Override
            public void onResponse(OrderBean response) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);

                // Only status 1 counts as success; any other status ends paging, rolls page back
                // and shows the server's message.
                if (response.getStatus() == 1) {

                    if (response.getData().size() > 0) {
                        // 列表数据部位空
                        if (page == 1) {
                            // Page 1 replaces the adapter contents, later pages append.
                            orderAdapter.setData(response.getData());
                        } else {
                            orderAdapter.addData(response.getData());
                        }
                    } else {
                        // 数据加载到头部
                        if (page != 1) {
                            // The end-of-list toast is skipped on page 1, so an empty first load
                            // stays silent.
                            ToastUtils.showToast(context, "加载完了");
                        }
                        // Steps back to the last page that had rows, e.g. an empty page 4 leaves
                        // page at 3; after an empty page 1 it is 0 until a refresh or tab click
                        // sets it to 1.
                        page--;
                        isEnd = true;
                    }
                } else {
                    page--;
                    isEnd = true;
                    ToastUtils.showToast(context, response.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                // A failed later page is rolled back so the next load-next asks for it again, e.g.
                // page 3 fails, page becomes 2 and the retry requests 3; page 1 stays 1, and isEnd
                // is not touched.
                if (page > 1) {
                    page--;
                }
            }
        }, context, false);
        // 添加请求
        queue.add(gsonRequest);
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its own status code and highlight index; paging then restarts from page 1
        // with the new filter.
        switch (v.getId()) {
            case R.id.tv_all:
                orderStatus = "5";
                checkedText(0);
                break;
            case R.id.tv_payed:
                orderStatus = "1";
                checkedText(1);
                break;
            case R.id.tv_finish:
                orderStatus = "4";
                checkedText(2);
                break;
        }
        // Resetting isEnd after the switch lets the newly chosen status page again, even if the
        // previous filter had reached its end.
        isEnd = false;
        page = 1;
        getData();
    }
}
