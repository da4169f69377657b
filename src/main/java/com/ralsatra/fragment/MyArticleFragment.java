/*
 * Pages through the user's articles, filtered by a state value fixed at creation, and shares an
 * article's text and images. newInstance stores the state in the arguments. onViewCreated reads it
 * back, builds the adapter and schedules the first page. page and isEnd drive paging: onRefresh
 * restarts at page 1, onLoadNext moves forward until the end is reached, and getData clears the
 * list whenever it requests page 1. Clicking an item copies its text and downloads each non-empty
 * image URL on its own AsyncTask. Each image is saved as a JPEG on external storage, and once the
 * saved count matches the URL count all images are shared together.
 */
package com.ralsatra.fragment;

import android.content.Intent;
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
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.MyArticleAdapter;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.MyArticleBean;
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

public class MyArticleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadNextListener, MyArticleAdapter.ItemClickListener {
    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerView recyclerView;

    private MyArticleAdapter myArticleAdapter;

    /**
     * One-based page number, sent as "start". It is stepped back when a page comes back empty or
     * fails, so the next load-more asks for the same number again.
     */
    private int page = 1;
    /**
     * Set once a page returns no items. It blocks onLoadNext until onRefresh clears it.
     */
    private boolean isEnd;

    /**
     * Status filter sent to the server and given to the adapter. The default of 1 is replaced by
     * the argument in onViewCreated.
     */
    private int state = 1;
    private ProgressDialog progressDialog;

    /**
     * uriList collects the saved image files for the current share, and imgUrls holds the URLs
     * queued for it. Sharing fires when the two lists reach the same size.
     */
    private ArrayList<Uri> uriList = new ArrayList<>();
    private ArrayList<String> imgUrls = new ArrayList<>();
    private String tkl;
    private boolean isToShare;
    private RelativeLayout rl_no_data;

    /**
     * Stores state in the arguments, so the value survives when the fragment is recreated.
     * onViewCreated reads it with getArguments, which needs this factory to have been used.
     */
    public static MyArticleFragment newInstance(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        MyArticleFragment fragment = new MyArticleFragment();
        fragment.setArguments(bundle);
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
        state = getArguments().getInt("state");
        swipeRefreshLayout = view.findViewById(R.id.sr_layout);
        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        myArticleAdapter = new MyArticleAdapter(state, context, this);
        recyclerView.setAdapter(myArticleAdapter);
        recyclerView.setLoadNextListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first page is requested 100 ms after the view is set up, posted through the swipe
        // layout rather than called inline.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);

        progressDialog = new ProgressDialog(context);
        rl_no_data = view.findViewById(R.id.rl_no_data);
        rl_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }


    @Override
    public void onRefresh() {
        // A refresh returns to page 1 and allows load-more again before fetching.
        page = 1;
        isEnd = false;
        getData();
    }

    private void getData() {
        // On page 1 the adapter is emptied and the empty view hidden before the request, so a
        // refresh rebuilds the list from nothing.
        if (page == 1) {
            myArticleAdapter.cleanData();
            rl_no_data.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", UserUtils.getUserKey());
        params.put("status", "" + state);
        params.put("start", "" + page);
        GsonRequest<MyArticleBean> request = new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/choiceness/choiceness_my",
                MyArticleBean.class, params, new Response.Listener<MyArticleBean>() {
            @Override
            public void onResponse(MyArticleBean response) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                // A null response only clears the loading indicators.
                if (response == null) {
                    return;
                }

                if (response.getData() != null) {
                    // Non-empty pages are appended to what is already shown.
                    if (response.getData().size() > 0) {
                        myArticleAdapter.addData(response.getData());
                    } else {
                        // An empty page marks the end and steps page back. Example: page 3 returns
                        // no items, so page becomes 2 and isEnd becomes true, and later load-next
                        // calls do nothing. An empty first page also shows the empty view and
                        // leaves page at 0 until onRefresh sets it to 1.
                        if(page == 1){
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                        isEnd = true;
                        page--;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                // A failed later page is rolled back so scrolling retries it. Example: page 4
                // fails, page returns to 3, and the next onLoadNext asks for 4 again. A failure on
                // page 1 leaves it at 1.
                if (page > 1) {
                    page--;
                }
            }
        }, context, false);
        queue.add(request);
    }

    @Override
    public void onLoadNext() {
        // Ignored once isEnd is set; otherwise it asks for the next page.
        if (!isEnd) {
            page++;
            getData();
        }
    }

    @Override
    public void itemClick(int way, MyArticleBean.Data item) {
        if (item != null) {
            // The article text is copied to the clipboard before any image work starts.
            BaseUtils.copy(context, item.getCopywriting());
            if(item.getDatas() != null){
                tkl = item.getDatas().getTkl();
            }
            isToShare = true;
            // Both lists are cleared so counts from an earlier share cannot trigger or block this
            // one. Up to six URLs are then queued in slot order, with blank slots skipped.
            imgUrls.clear();
            uriList.clear();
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
            // Each URL gets its own Task. With no non-empty image slots, no task starts and only
            // the text is copied.
            for (int i = 0; i < imgUrls.size(); i++) {
                new Task().execute(imgUrls.get(i));
            }
        }
    }

    /**
     * Shows the progress dialog before work starts, downloads the bitmap off the main thread, then
     * dismisses the dialog and saves the image back on the main thread.
     */
    class Task extends AsyncTask<String, Integer, Bitmap> {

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
            progressDialog.dismiss();
            // Each image is saved into a fixed folder under the external storage root.
            SavaImage(bitmap, Environment.getExternalStorageDirectory().getPath() + "/mayi");
        }
    }


    /**
     * Opens the URL with a 6 second connect timeout and caching off, then decodes the stream into
     * a Bitmap. Any exception is printed and null is returned. The finally block closes the stream
     * and disconnects whether or not decoding worked.
     */
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }


    /**
     * Creates the folder if needed, with a single-level mkdir. Writes the bitmap as a JPEG at
     * quality 100, named by the current time in milliseconds, and records its file URI. Example:
     * three queued URLs lead to a share after the third successful save.
     */
    public void SavaImage(Bitmap bitmap, String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        String fileName = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileName = path + "/" + System.currentTimeMillis() + ".jpg";
            fileOutputStream = new FileOutputStream(fileName);
            // If the download returned null, this call throws. The catch then handles it, so that
            // image is never added to uriList.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            fileOutputStream.close();
            uriList.add(Uri.fromFile(new File(fileName)));
            if (uriList.size() == imgUrls.size()) {
                ShareUtils.shareMoreImage(context, uriList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
                new File(fileName).delete();
            }
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from a started screen reloads the list from page 1.
        if(resultCode == 1){
            onRefresh();
        }
    }
}
