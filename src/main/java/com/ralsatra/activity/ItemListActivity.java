/*
 * Shows a paged, pull-to-refresh product list whose endpoint is picked from the modelId extra, and
 * plays an item's video in a dialog. initView chooses the URL, wires the adapter, refresh layout
 * and recycler view, and posts the first load. getData is the single loader: page 1 clears the
 * adapter and replaces its data, and later pages append to it. onRefresh resets page and isEnd,
 * while onLoadNext advances page until a load reports no more data. These callbacks share page and
 * isEnd, which are rolled back when a load comes back empty or with a non-1 status.
 */
package com.ralsatra.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

public class ItemListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadNextListener, ItemAdapter.ItemClickListener {
    private ItemAdapter modelAdapter;
    private BaseRecyclerView recyclerView;
    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout rl_no_data;
    /**
     * Stops onLoadNext from asking for more pages; it is set when a page comes back empty or the
     * server returns a non-1 status, and cleared only by onRefresh.
     */
    private boolean isEnd;
    /**
     * 1-based number of the page being or last requested; onLoadNext raises it before a load, and
     * an empty or failed load lowers it again, e.g. page 3 empty leaves it at 2.
     */
    private int page = 1;
    /**
     * Default endpoint, kept when modelId is 0 or any value other than 1 to 4.
     */
    private String url = Api.HOST + "/Api/Product/shangxin.html";
    private int modelId;
    private String title;
    private TextView tv_apply;
    private TextView tv_remind;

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
        // A missing modelId extra defaults to 0, which keeps the default URL.
        modelId = getIntent().getIntExtra("modelId", 0);
        title = getIntent().getStringExtra("title");
        tv_apply = (TextView) findViewById(R.id.tv_apply);
        tv_apply.setVisibility(View.GONE);
        setTitle(title);
        initView();
    }

    private void initView() {
        // Only modelId 1 shows tv_remind; modelId 3 also changes the request parameters in
        // getData.
        switch (modelId) {
            case 1:
                tv_remind.setVisibility(View.VISIBLE);
                url = Api.HOST + "/Api/Product/juhuasuan.html";
                break;
            case 2:
                url = Api.HOST + "/Api/Product/recommend";
                break;
            case 3:
                url = Api.HOST + "/Api/Hotstyle/hotstylelist";
                break;
            case 4:
                url = Api.HOST + "/Api/Product/video_shopping";
                break;
        }

        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        rl_no_data.setOnClickListener(this);
        modelAdapter = new ItemAdapter(context, this);
        swipeRefreshLayout = (BaseSwipeRefreshLayout) findViewById(R.id.rl_layout);
        recyclerView = (BaseRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLoadNextListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(modelAdapter);
        // The first load is queued through the refresh layout instead of running inside onCreate,
        // so it runs once the view is attached and the refresh spinner can be shown.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The empty-state layout is the only registered click target, so tapping it reloads from
        // page 1.
        onRefresh();
    }

    private void getData() {
        // Clearing on page 1 empties the list at once, before the reply arrives, so a refresh
        // never shows stale rows under new ones.
        if (page == 1) {
            modelAdapter.cleanData();
            rl_no_data.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);
        HashMap<String, String> map = new HashMap<>();
        // modelId 3 pages with start plus a fixed state of 2, and every other source uses p;
        // either way the value is the page number, e.g. the third page sends start=3 or p=3.
        if (modelId==3){
            map.put("start", page + "");
            map.put("state", "2");
        }else {
            map.put("p", page + "");
        }
        queue.add(new GsonRequest<ProductBean>(Request.Method.POST, url
                , ProductBean.class, map,
                new Response.Listener<ProductBean>() {
                    @Override
                    public void onResponse(ProductBean responseInfo) {
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setLoadingState(false);
                        if (responseInfo.getStatus() == 1) {
                            // An empty page ends paging: on page 1 it shows the empty-state view,
                            // and on later pages it shows a toast instead; page steps back so it
                            // names the last page with content, e.g. page 4 empty leaves page at
                            // 3.
                            if (responseInfo.getData().size() == 0) {
                                if (page == 1) {
                                    rl_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtils.showToast(context, "加载完了");
                                }
                                page--;
                                isEnd = true;
                            } else {
                                if (page == 1) {
                                    // setData is the only call that passes modelId to the adapter;
                                    // later pages go through addData.
                                    modelAdapter.setData(modelId, responseInfo.getData());
                                } else {
                                    modelAdapter.addData(responseInfo.getData());
                                }
                            }
                        } else {
                            // A non-1 status is treated like the end of the data: page rolls back
                            // and paging stops until a refresh.
                            page--;
                            isEnd = true;
                            ToastUtils.showToast(context, responseInfo.getMsg());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error, page rolls back only above 1 and isEnd is left as it was, so
                // a later scroll asks for the same page again.
                if (page > 1) {
                    page--;
                }
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
            }
        }, context, false));
    }

    @Override
    public void onRefresh() {
        // Both are reset before loading so that a list that earlier reached its end can page
        // again.
        isEnd = false;
        page = 1;
        getData();
    }

    @Override
    public void onLoadNext() {
        // Once isEnd is set, scrolling to the bottom sends no request and page stays unchanged.
        if (!isEnd) {
            page++;
            getData();
        }
    }


    @Override
    public void itemClick(int way, ProductBean.Data search) {
        // Only way 0 is handled, and it opens the item's video; the adapter's other values are
        // ignored here.
        if (way == 0) {
            showVideoDialog(search.getItem_video_url());
        }
    }

    /**
     * 显示视频
     */
    private void showVideoDialog(String url) {
        // An item without a video URL opens nothing.
        if (!TextUtils.isEmpty(url)) {
            View view = new View(context);
            View dialogView = showDialog(R.layout.dialog_video, view, Gravity.CENTER);
            final ImageView iv_play = (ImageView) dialogView.findViewById(R.id.iv_play);
            FrameLayout fl_layout = (FrameLayout) dialogView.findViewById(R.id.fl_layout);
            final VideoView videoView = (VideoView) dialogView.findViewById(R.id.video_view);
            videoView.setVideoURI(Uri.parse(url));
            // Playback starts as soon as the dialog opens; tapping fl_layout then toggles pause
            // and resume, showing iv_play only while paused.
            videoView.start();
            fl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
}
