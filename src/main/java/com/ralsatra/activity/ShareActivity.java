/*
 * Builds a product share screen. It fetches share data for the product id from the intent, shows
 * up to five product images in a four-column selectable grid and fills an editable promotional
 * text. Tapping the share frame posts a second request, copies the text to the clipboard and
 * downloads each checked image on an AsyncTask. Each download is saved as a JPEG on external
 * storage, and once every surviving download is saved, all file URIs go to ShareUtils in one
 * multi-image share. checkSize and uriList are the shared state that tell the saves when the batch
 * is complete; each tap resets them.
 */
package com.ralsatra.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.ShareAdapter;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.ShareBean;
import com.ralsatra.bean.ShareImgBean;
import com.ralsatra.bean.UserBean;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.utils.ShareUtils;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UserUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class ShareActivity extends BaseActivity implements View.OnClickListener, ShareAdapter.OnCheckItem {

    private BaseRecyclerView recyclerView;
    private FrameLayout share_layout;

    private EditText et_content;
    private ShareAdapter shareAdapter;
    private ProgressDialog progressDialog;
    private TextView tv_img, tv_copy, tv_qr;
    /**
     * Product id from the "pId" intent extra. It is used both to load the share data and in the
     * request sent on each share tap.
     */
    private String pId;
    /**
     * Number of images still expected in the current batch. It is set by counting the checked
     * items on a tap and lowered by one for each failed download.
     */
    private int checkSize;
    /**
     * File URIs saved so far in the current batch; when its size reaches checkSize, the batch is
     * shared.
     */
    private ArrayList<Uri> uriList = new ArrayList<>();
    /**
     * Items backing the grid; their check flags decide which images are downloaded.
     */
    private ArrayList<ShareImgBean> imgs = new ArrayList<>();
    private ArrayList<String> imgUrls = new ArrayList<>();
    /**
     * Passed to the QR share screen; it stays null until getShareData gets status 1.
     */
    private ShareBean.Data shareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = (BaseRecyclerView) findViewById(R.id.recycler_view);
        share_layout = (FrameLayout) findViewById(R.id.share_layout);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_img = (TextView) findViewById(R.id.tv_img);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        tv_qr = (TextView) findViewById(R.id.tv_qr);
        tv_qr.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        share_layout.setOnClickListener(this);
        shareAdapter = new ShareAdapter(context, this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(shareAdapter);
        pId = getIntent().getStringExtra("pId");
        getShareData();
        progressDialog = new ProgressDialog(context);
    }

    private void getShareData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", UserUtils.getUserKey());
        params.put("product_id", pId);
        queue.add(new GsonRequest<ShareBean>(Request.Method.POST,
                Api.HOST + "/Api/Details/create_share", ShareBean.class,
                params, new Response.Listener<ShareBean>() {
            @Override
            public void onResponse(ShareBean response) {
                if (response.getStatus() == 1) {
                    shareData = response.getData();
                    // Each of the five image fields is added only when non-empty, with "http:"
                    // prepended, so the fields must hold the URL without its scheme. The list
                    // keeps the order of the fields.
                    if (!TextUtils.isEmpty(response.getData().getItem_img1())) {
                        imgUrls.add("http:" + response.getData().getItem_img1());
                    }
                    if (!TextUtils.isEmpty(response.getData().getItem_img2())) {
                        imgUrls.add("http:" + response.getData().getItem_img2());
                    }
                    if (!TextUtils.isEmpty(response.getData().getItem_img3())) {
                        imgUrls.add("http:" + response.getData().getItem_img3());
                    }
                    if (!TextUtils.isEmpty(response.getData().getItem_img4())) {
                        imgUrls.add("http:" + response.getData().getItem_img4());
                    }
                    if (!TextUtils.isEmpty(response.getData().getItem_img5())) {
                        imgUrls.add("http:" + response.getData().getItem_img5());
                    }
                    // Wraps each URL in a ShareImgBean so the adapter can track its check state.
                    // With two non-empty fields, the grid shows two cells.
                    for (int i = 0; i < imgUrls.size(); i++) {
                        ShareImgBean shareImgBean = new ShareImgBean();
                        shareImgBean.setUrl(imgUrls.get(i));
                        imgs.add(shareImgBean);
                    }
                    shareAdapter.setData(imgs);
                    // The text holds the short title, the original price, the voucher price, the
                    // copywriting and the short link, separated by dashed lines and ending with a
                    // fixed instruction line. The user can edit it before sharing or copying.
                    et_content.setText(response.getData().getGoods_short_title()
                            + "\n----------------------\n"
                            + "原价：" + response.getData().getOrig_price()
                            + "元\n"
                            + "【券后价：" + response.getData().getVoucher_price() + "】"
                            + "\n----------------------\n"
                            + response.getData().getGoods_copywriting_content()
                            + "\n----------------------\n"
                            + response.getData().getDatas().getUrl_short()
                            + "\n"
                            + "点击链接，复制口令【打开手机淘宝领券优惠购】");
                } else {
                    // Any status other than 1 shows the server message and closes the screen,
                    // since there is nothing to share.
                    ToastUtils.showToast(context, response.getMsg());
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, context, true));
    }

    /**
     * Puts the text on the primary clipboard as plain text and confirms with a toast; an empty
     * string is copied too.
     */
    private void copy(String s) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", s);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.showToast(context, "文字已复制到剪切板");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This button hands the edited text to ShareUtils.shareText; only the share frame
            // fills the clipboard. An empty field does nothing.
            case R.id.tv_copy:
                if (!TextUtils.isEmpty(et_content.getText().toString())) {
                    ShareUtils.shareText(context, et_content.getText().toString());
                }
                break;

            case R.id.share_layout:
                // Posts to the same create_share endpoint as getShareData and ignores the reply.
                addShare(pId);
                copy(et_content.getText().toString());
                // Counting finishes before any Task is launched, so SavaImage compares against the
                // full batch size. Resetting both values here starts a new batch.
                checkSize = 0;
                uriList.clear();
                for (int i = 0; i < imgs.size(); i++) {
                    if (imgs.get(i).isCheck()) {
                        checkSize++;
                    }
                }
                // One Task per checked image. With no image checked, nothing is downloaded and
                // only the text is copied.
                for (int i = 0; i < imgs.size(); i++) {
                    if (imgs.get(i).isCheck()) {
                        new Task().execute(imgs.get(i).getUrl());
                    }
                }
                break;
            case R.id.tv_qr:
                JumpUtils.jumpToQrShare(context, shareData);
                break;
        }
    }

    @Override
    public void checkItem(int checkSize) {
        String chose = "已选择<font color='#f04848'>" + checkSize + "</font>张";
        tv_img.setText(Html.fromHtml(chose));
    }


    /**
     * Downloads one image off the main thread. The shared progress dialog is shown before each
     * download and dismissed after it. The save runs in onPostExecute on the main thread, so
     * checkSize and uriList are only changed there.
     */
    class Task extends AsyncTask<String, Integer, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            return GetImageInputStream(strings[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            progressDialog.dismiss();
            // A null bitmap is passed on as well, because SavaImage must count failed downloads to
            // know when the batch is done.
            SavaImage(bitmap, Environment.getExternalStorageDirectory().getPath() + "/mayi");
        }
    }

    /**
     * Runs on the Task background thread. It opens the URL with a 6000 ms connect timeout and
     * caching off, and decodes the stream into a Bitmap. It returns null on any exception or
     * undecodable data, and the stream and connection are released in finally either way.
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
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }


    /**
     * 保存图片到本地
     */
    public void SavaImage(Bitmap bitmap, String path) {
        // A failed download lowers the expected count. Example: three images are checked and the
        // second fails. The first save gives 1 of 3, the failure makes checkSize 2, and the third
        // save gives 2 of 2 and shares. If the failure arrives last, the size check here starts
        // the share instead. If every download fails, checkSize reaches 0 and nothing is shared.
        if (bitmap == null) {
            checkSize--;
            if (checkSize > 0 && uriList.size() == checkSize) {
                ShareUtils.shareMoreImage(context, uriList);
            }
            return;
        }
        File file = new File(path);
        // mkdir creates only the last directory level, under the external storage root.
        if (!file.exists()) {
            file.mkdir();
        }
        try {
            // Files are named by the current time in milliseconds and written at JPEG quality 100.
            String p = path + "/" + System.currentTimeMillis() + ".jpg";
            FileOutputStream fileOutputStream = new FileOutputStream(p);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            uriList.add(Uri.fromFile(new File(p)));
            // Only the save that completes the batch starts the share, with every URI collected
            // for this tap.
            if (uriList.size() == checkSize) {
                ShareUtils.shareMoreImage(context, uriList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the user key and product id to create_share and parses the reply as a UserBean. Both
     * listeners are empty, so the result does not change the screen.
     */
    private void addShare(String pId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", UserUtils.getUserKey());
        params.put("product_id", pId);
        queue.add(new GsonRequest<UserBean>(Request.Method.POST,
                Api.HOST + "/Api/Details/create_share", UserBean.class,
                params, new Response.Listener<UserBean>() {
            @Override
            public void onResponse(UserBean response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, context, true));
    }
}
