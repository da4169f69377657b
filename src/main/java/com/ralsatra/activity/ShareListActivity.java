/*
 * Shows the user's share records as a paged, pull-to-refresh list, and plays a record's video in a
 * dialog when the adapter reports action 0. getData, onRefresh and onLoadNext share page and
 * isEnd. A refresh restarts from page 1, and reaching the end of the list asks for the next page.
 * An empty or failed page rolls the counter back and blocks further loading until the next
 * refresh.
 */
package com.ralsatra.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.ItemAdapter;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.ProductBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UserUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

public class ShareListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadNextListener, ItemAdapter.ItemClickListener {
    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerView recyclerView;
    private ItemAdapter modelAdapter;
    /**
     * Set once a page comes back empty or with a status other than 1. onLoadNext then does nothing
     * until onRefresh clears it.
     */
    private boolean isEnd;
    /**
     * Page number starting at 1, sent as the "start" parameter.
     */
    private int page = 1;
    private int modelId;
    private TextView tv_remind, tv_apply;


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
        // The layout also holds an apply button, which this screen hides.
        tv_apply.setVisibility(View.GONE);
        initView();
    }

    private void initView() {
        modelAdapter = new ItemAdapter(context, this);
        swipeRefreshLayout = (BaseSwipeRefreshLayout) findViewById(R.id.rl_layout);
        recyclerView = (BaseRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLoadNextListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(modelAdapter);

        // Posted so the first load runs after the layout is attached, when the refresh indicator
        // set in getData can be shown.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }

    @Override
    public void onClick(View view) {
    }


    private void getData() {
        // Page 1 clears the list before the request is sent, so a refresh empties the list even if
        // the request then fails.
        if (page == 1) {
            modelAdapter.cleanData();
        }
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", UserUtils.getUserKey());
        params.put("start", page + "");
        queue.add(new GsonRequest<ProductBean>(Request.Method.POST,
                Api.HOST + "/Api/details/share_records", ProductBean.class,
                params, new Response.Listener<ProductBean>() {
            @Override
            public void onResponse(ProductBean response) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                // Example: page 3 comes back empty, so "加载完了" is shown, page goes back to 2 and
                // isEnd blocks further loads. On page 1, an empty result shows "暂无数据" instead, and
                // page drops to 0 until the next refresh sets it to 1.
                if (response.getStatus() == 1) {
                    if (response.getData().size() > 0) {
                        if (page == 1) {
                            modelAdapter.setData(modelId, response.getData());
                        } else {
                            modelAdapter.addData(response.getData());
                        }
                    } else {
                        if (page == 1) {
                            ToastUtils.showToast(context, "暂无数据");
                        } else {
                            ToastUtils.showToast(context, "加载完了");
                        }
                        page--;
                        isEnd = true;
                    }
                } else {
                    // A status other than 1 is handled like the end of the data: the page is
                    // rolled back and loading stops.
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
                // Network errors roll back a paged load but leave isEnd false, so the next scroll
                // to the end retries the same page. Page 1 never drops below 1 here.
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
        // The page is raised before the request, which is why every failure path in getData lowers
        // it again.
        if (!isEnd) {
            page++;
            getData();
        }
    }

    @Override
    public void itemClick(int action, ProductBean.Data data) {
        // Only action 0 is handled; the adapter's other actions are ignored.
        if (action == 0) {
            showVideoDialog(data.getItem_video_url());
        }
    }

    /**
     * Inflates the video layout through showDialog and starts playing the URL at once. A tap on
     * the frame toggles pause and play, and the play icon shows only while paused.
     */
    private void showVideoDialog(String url) {
        View v = new View(context);
        v = showDialog(R.layout.dialog_video, v, Gravity.CENTER);

        final ImageView iv_play = (ImageView) v.findViewById(R.id.iv_play);
        FrameLayout fl_layout = (FrameLayout) v.findViewById(R.id.fl_layout);

        final VideoView videoView = (VideoView) v.findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();

        fl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    iv_play.setVisibility(View.VISIBLE);
                    videoView.pause();
                } else {
                    iv_play.setVisibility(View.GONE);
                    videoView.start();
                }
            }
        });


    }
}
