/*
 * Shows a product's detail header and a paged list of similar products in one RecyclerView, with
 * pull-to-refresh and load-more. After the views are wired up, two POST requests keyed by the
 * "pid" intent extra are sent: one fills the adapter's header, the other fills or extends its list
 * depending on the page counter. The page and isEnd fields are shared by onRefresh, onLoadNext and
 * the list callbacks. Refresh resets them to the first page, load-more advances page only while
 * isEnd is false, and the callbacks step page back when a later page fails or comes back empty.
 * The apply button passes the same pid on to the share screen.
 */
package com.ralsatra.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.DetailAdapter;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.BaseProductBean;
import com.ralsatra.bean.DetailBean;
import com.ralsatra.bean.ModelBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

public class DetailActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadNextListener, DetailAdapter.ItemClickListener {
    private String url = Api.HOST + "/Api/Product/shangxin.html";
    /**
     * One-based page number, sent as "start" by getList; page 1 means replace the list, any higher
     * page means append.
     */
    private int page = 1;
    private DetailAdapter detailAdapter;
    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerView recyclerView;
    /**
     * Product id from the intent; it is sent as "product_id" by both the detail and the
     * similar-list requests.
     */
    private String pid;
    /**
     * Set when a list response has null data; onLoadNext does nothing while it is true, and only
     * onRefresh clears it.
     */
    private boolean isEnd;
    private TextView tv_apply, tv_remind;
    private String goodId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_list);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_remind = (TextView) findViewById(R.id.tv_remind);
        tv_remind.setVisibility(View.VISIBLE);
        tv_remind.setText("官方申请推广位或者绑定你的阿里妈妈账号便可分享赚钱");
        tv_apply = (TextView) findViewById(R.id.tv_apply);
        tv_apply.setOnClickListener(this);
        // When no "pid" extra was passed, pid stays null and that null is what both requests put
        // under "product_id".
        try {
            pid = getIntent().getStringExtra("pid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        detailAdapter = new DetailAdapter(context, this);
        swipeRefreshLayout = (BaseSwipeRefreshLayout) findViewById(R.id.rl_layout);
        recyclerView = (BaseRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLoadNextListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(detailAdapter);
        // Posting the first load with a 100 ms delay runs getData and getList on the main thread
        // after onCreate has returned, with page still 1.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
                getList();
            }
        }, 100);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                // Opens the share screen for the same product id this screen is showing.
                JumpUtils.jumpToShare(context, pid);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the product details into the adapter's header. A status other than 1 shows the server
     * message instead, and null data only clears the loading state.
     */
    private void getData() {
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("product_id", pid);
        GsonRequest<DetailBean> request = new GsonRequest<>(Request.Method.POST,
                Api.HOST + "/Api/Details/productdetails",
                DetailBean.class,
                hashMap,
                new Response.Listener<DetailBean>() {
                    @Override
                    public void onResponse(DetailBean response) {
                        // Both the success and error callbacks clear the spinner and the
                        // recycler's loading flag, so a finished request never leaves the view
                        // marked as loading.
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setLoadingState(false);
                        // Any exception while reading the response, such as a null body, is
                        // printed and dropped, and the header stays as it was.
                        try {
                            if (response.getData() != null) {
                                if (response.getStatus() == 1) {
                                    detailAdapter.setHead(response.getData());
                                } else {
                                    ToastUtils.showToast(context, response.getMsg());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
            }
        }, context, false);
        queue.add(request);
    }

    /**
     * Fetches one page of similar products for the current value of page. Callers must set page
     * before calling, because the response handler reads it again to choose between replacing and
     * appending.
     */
    private void getList() {
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("product_id", pid);
        hashMap.put("start", page + "");
        GsonRequest<BaseProductBean> request = new GsonRequest<>(Request.Method.POST,
                Api.HOST + "/Api/details/similarity",
                BaseProductBean.class,
                hashMap,
                new Response.Listener<BaseProductBean>() {
                    @Override
                    public void onResponse(BaseProductBean response) {
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setLoadingState(false);
                        try {
                            if (response.getData() != null) {
                                if (page == 1) {
                                    detailAdapter.setList(response.getData());
                                } else {
                                    detailAdapter.addData(response.getData());
                                }
                            } else {
                                // Null data is taken as the end of the list: page steps back, for
                                // example from 3 to 2, so it names the last page that loaded, and
                                // isEnd stops further load-more calls.
                                page--;
                                isEnd = true;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                // On a network error, the increment made by onLoadNext is undone so the next
                // scroll asks for the same page again; page 1 is never decremented here.
                if (page > 1) {
                    page--;
                }
            }
        }, context, false);
        queue.add(request);
    }

    @Override
    public void onRefresh() {
        // Clearing isEnd and returning to page 1 makes the next list response replace the old list
        // and lets load-more work again.
        isEnd = false;
        page = 1;
        getData();
        getList();
    }

    @Override
    public void onLoadNext() {
        // Example: after page 1 has loaded, this sends start=2; if that request fails, the error
        // callback sets page back to 1.
        if (!isEnd) {
            page++;
            getList();
        }
    }

    @Override
    public void itemClick(int way, ModelBean.Pro_list search) {

    }
}
