/*
 * Shows a paged article list with pull-to-refresh and load-on-scroll, posting the user key and a
 * 1-based page number to the choiceness endpoint. An empty page stops further paging, and failed
 * or empty pages step the page counter back. Tapping an article hands its text to BaseUtils.copy,
 * then downloads up to six images in parallel AsyncTasks. Each image is saved as a JPEG under a
 * "mayi" folder on external storage, and all saved files are shared in one go once every download
 * has finished. On the next onResume, the article's tkl value is passed to BaseUtils.copy.
 */
package com.ralsatra.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.FriendArticleAdapter;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.FriendArticleBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.BaseUtils;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ShareUtils;
import com.ralsatra.utils.UserUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;
import com.ralsatra.views.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class FriendArticleFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, FriendArticleAdapter.ItemClickListener, OnLoadNextListener {
    private BaseRecyclerView recyclerView;
    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private FriendArticleAdapter friendArticleAdapter;
    /**
     * Holds the page number sent as "start". onLoadNext raises it; empty results and failures on
     * pages above 1 lower it again.
     */
    private int page = 1;
    /**
     * Once set, onLoadNext does nothing until onRefresh clears it.
     */
    private boolean isEnd;
    private int type = 0;
    /**
     * Set on an article tap and consumed by the next onResume, which copies tkl.
     */
    private boolean isToShare;
    private String tkl;
    private RelativeLayout rl_no_data;
    private ProgressDialog progressDialog;

    public static FriendArticleFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("type", position);
        FriendArticleFragment fragment = new FriendArticleFragment();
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
        type = getArguments().getInt("type", 0);
        swipeRefreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.sr_layout);
        recyclerView = (BaseRecyclerView) view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        friendArticleAdapter = new FriendArticleAdapter(context, this);
        recyclerView.setAdapter(friendArticleAdapter);
        recyclerView.setLoadNextListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // getData runs 100 ms later on the view's message queue, not immediately. By then
        // rl_no_data, assigned further down, is set, and getData touches it when page is 1.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
        progressDialog = new ProgressDialog(context);
        rl_no_data = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        rl_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes getData clear the adapter and hide the empty-state view
        // before the request goes out.
        page = 1;
        isEnd = false;
        getData();
    }

    private void getData() {
        if (page == 1) {
            friendArticleAdapter.cleanData();
            rl_no_data.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);
        HashMap<String, String> parmMap = new HashMap<String, String>();
        parmMap.put("key", UserUtils.getUserKey());
        parmMap.put("type", "");
        parmMap.put("start", "" + page);
        queue.add(new GsonRequest(
                Request.Method.POST,
                Api.HOST + "/Api/choiceness/choiceness",
                FriendArticleBean.class,
                parmMap,
                new Response.Listener<FriendArticleBean>() {
                    @Override
                    public void onResponse(FriendArticleBean response) {
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setLoadingState(false);
                        // A null response or null data only stops the loading indicators; page
                        // stays advanced and isEnd is unchanged.
                        if (response != null && response.getData() != null) {
                            if (response.getData().size() > 0) {
                                friendArticleAdapter.addData(response.getData());
                            } else {
                                if (page == 1) {
                                    rl_no_data.setVisibility(View.VISIBLE);
                                }
                                // If page 3 comes back empty, page drops to 2 and isEnd blocks
                                // later loads. An empty first page leaves page at 0 until
                                // onRefresh sets it to 1.
                                isEnd = true;
                                page--;
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setLoadingState(false);
                        // After a failed page 3, page returns to 2, so the next onLoadNext asks
                        // for page 3 again. A failed first page stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                },
                context,
                false));
    }

    @Override
    public void itemClick(int way, FriendArticleBean.Data item) {
        if (item != null) {
            BaseUtils.copy(context, item.getCopywriting());
            if (item.getDatas() != null) {
                // If the item has no datas, tkl keeps the value from an earlier tap, possibly
                // null.
                tkl = item.getDatas().getTkl();
            }
            isToShare = true;
            // Resets the per-share bookkeeping so shareIfDone counts only this tap's downloads.
            imgUrls.clear();
            uriList.clear();
            failedCount = 0;
            // Raising the generation makes tasks started by earlier taps drop their results in
            // onPostExecute.
            shareGeneration++;
            if (!TextUtils.isEmpty(item.getCopyimg1())) {
                imgUrls.add(item.getCopyimg1());
            }
            if (!TextUtils.isEmpty(item.getCopyimg2())) {
                imgUrls.add(item.getCopyimg2());
            }
            if (!TextUtils.isEmpty(item.getCopyimg3())) {
                imgUrls.add(item.getCopyimg3());
            }
            if (!TextUtils.isEmpty(item.getCopyimg4())) {
                imgUrls.add(item.getCopyimg4());
            }
            if (!TextUtils.isEmpty(item.getCopyimg5())) {
                imgUrls.add(item.getCopyimg5());
            }
            if (!TextUtils.isEmpty(item.getCopyimg6())) {
                imgUrls.add(item.getCopyimg6());
            }
            // One task per non-empty URL, so zero to six downloads. With no URLs nothing is
            // downloaded or shared.
            for (int i = 0; i < imgUrls.size(); i++) {
                new Task().execute(imgUrls.get(i));
            }
        }
    }

    @Override
    public void onLoadNext() {
        if (!isEnd) {
            page++;
            getData();
        }
    }

    /**
     * Holds file Uris of saved images for the current tap. Its order follows completion order, not
     * URL order.
     */
    private ArrayList<Uri> uriList = new ArrayList<>();
    private ArrayList<String> imgUrls = new ArrayList<>();
    /**
     * Counts images from the current tap that could not be saved, including failed downloads.
     */
    private int failedCount;
    private int shareGeneration;

    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is limited to 6000 ms. Any exception returns null, and the
            // connection is disconnected in finally either way.
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            // decodeStream returns null when the data cannot be decoded, which SavaImage then
            // treats as a failure.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    public void SavaImage(Bitmap bmp, String filepath) {

        //若无此目录,则创建
        File file = new File(filepath);
        // mkdir creates only the last path segment, so the parent directory must already exist.
        if (!file.exists()) {
            file.mkdir();
        }
        FileOutputStream fos = null;
        try {
            // Names the file after the current time in milliseconds, e.g.
            // ".../mayi/1700000000000.jpg".
            String path = filepath + "/" + System.currentTimeMillis() + ".jpg";
            fos = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            uriList.add(Uri.fromFile(new File(path)));
            shareIfDone();
        } catch (Exception e) {
            // A null bitmap throws on compress and lands here, so a failed download counts as a
            // failure instead of stopping the share.
            e.printStackTrace();
            failedCount++;
            shareIfDone();
        }
    }

    private void shareIfDone() {
        // With three URLs, two saved and one failed: 2 + 1 == 3, so sharing starts after the last
        // result. If every image fails, uriList stays empty and nothing is shared.
        if (!uriList.isEmpty() && uriList.size() + failedCount == imgUrls.size()) {
            ShareUtils.shareMoreImage(context, uriList);
        }
    }

    class Task extends AsyncTask<String, Integer, Bitmap> {
        /**
         * Captures shareGeneration when the task is constructed. itemClick raises it before
         * creating its own tasks, so only this tap's tasks match.
         */
        private final int generation = shareGeneration;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return GetImageInputStream(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Dismisses the dialog before the generation check, so stale tasks still close it.
            progressDialog.dismiss();
            if (generation != shareGeneration) {
                return;
            }
            // Runs on the main thread, so saving and sharing happen there, one result at a time.
            SavaImage(bitmap, Environment.getExternalStorageDirectory().getPath() + "/" + "mayi");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Passes tkl to BaseUtils.copy after the user comes back from the share screen, after the
        // copywriting that itemClick copied earlier.
        if (isToShare) {
            isToShare = false;
            BaseUtils.copy(context, tkl);
        }
    }
}
