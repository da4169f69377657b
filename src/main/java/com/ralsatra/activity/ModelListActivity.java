/*
 * Lists the products of one category, chosen by the modelId extra, with pull-to-refresh and
 * load-more paging. page is the shared cursor: onRefresh resets it to 1, and onLoadNext increments
 * it before getData posts it as start. Responses move it back when a page comes back empty or
 * fails. isEnd blocks further loads until the next refresh, and a tap on the no-data panel
 * triggers a refresh.
 */
package com.ralsatra.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.ModelAdapter;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.ModelBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

public class ModelListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadNextListener, ModelAdapter.ItemClickListener {

    private ModelAdapter modelAdapter;
    private BaseRecyclerView recyclerView;
    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private int page = 1;
    private String url = Api.HOST + "/Api/Product/shangxin.html";
    private RelativeLayout rl_no_data;
    /**
     * Set when a page comes back empty or with a bad status; only onRefresh clears it.
     */
    private boolean isEnd;
    private TextView tv_remind;
    private TextView tv_apply;
    private String title;
    private int modelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_list);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_remind = (TextView) findViewById(R.id.tv_remind);
        tv_apply = (TextView) findViewById(R.id.tv_apply);
        tv_apply.setVisibility(View.GONE);
        // A missing extra falls back to 0; the value is sent as kengwei_type on every request.
        modelId = getIntent().getIntExtra("modelId", 0);
        title = getIntent().getStringExtra("title");
        setTitle(title);
        initView();
    }

    private void initView() {
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        rl_no_data.setOnClickListener(this);
        modelAdapter = new ModelAdapter(context, this);
        swipeRefreshLayout = (BaseSwipeRefreshLayout) findViewById(R.id.rl_layout);
        recyclerView = (BaseRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLoadNextListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(modelAdapter);
        // Posted so that the first load runs after the refresh layout has been laid out, instead
        // of inside onCreate.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }

    @Override
    public void onClick(View view) {
        onRefresh();
    }

    private void getData() {
        // Page 1 clears the list and hides the empty panel before the request, so a refresh never
        // shows stale rows.
        if (page == 1) {
            modelAdapter.cleanData();
            rl_no_data.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("kengwei_type", "" + modelId);
        hashMap.put("start", "" + page);
        queue.add(new GsonRequest<ModelBean>(Request.Method.POST, Api.HOST + "/Api/product/product_category", ModelBean.class, hashMap, new Response.Listener<ModelBean>() {
            @Override
            public void onResponse(ModelBean response) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                if (response.getStatus() == 1) {
                    // The banner is replaced whenever the reply carries one, on later pages too.
                    if (response.getData().getLunbo_meihu() != null) {
                        modelAdapter.setBanner(response.getData().getLunbo_meihu());
                    }
                    if (response.getData().getPro_list().size() > 0) {
                        if (page == 1) {
                            modelAdapter.setData(response.getData().getPro_list());
                        } else {
                            modelAdapter.addData(response.getData().getPro_list());
                        }
                    } else {
                        // Example: page 3 comes back empty, so page returns to 2 and isEnd stops
                        // further scroll loads. If page 1 is empty, the no-data panel is shown and
                        // page drops to 0 until onRefresh resets it.
                        if (page == 1) {
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                        // Nothing more to load: step back to the last filled page
                        page--;
                        isEnd = true;
                    }
                } else {
                    // A status other than 1 also rolls page back and ends paging, besides showing
                    // the server message.
                    page--;
                    isEnd = true;
                    ToastUtils.showToast(context, response.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                // On a network error page is decremented but isEnd stays false, so the next
                // load-more retries the same page. For example, if page 2 fails, page goes back to
                // 1 and the next scroll requests 2 again; a failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }
        }, context, false));
    }

    @Override
    public void onRefresh() {
        isEnd = false;
        page = 1;
        getData();
    }

    @Override
    public void onLoadNext() {
        // Ignored once isEnd is set, so scrolling past the last page sends no requests.
        if (!isEnd) {
            page++;
            getData();
        }
    }

    @Override
    public void itemClick(int way, ModelBean.Pro_list model) {

    }
}
