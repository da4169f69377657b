/*
 * Builds a shareable product card from the ShareBean.Data passed in the intent as "shareData". The
 * card holds a QR code of the short URL, the title, prices, coupon and copy text, and a horizontal
 * strip of up to five product images from which the user picks the large one. Choosing a menu item
 * fixes the card, hides the picker and the save item, and runs SaveImage. SaveImage takes a
 * snapshot of ll_share on the UI thread and writes it as a JPEG in the background. The resulting
 * path goes into imagePath, and tapping the share layout hands that file to ShareUtils only after
 * the save has finished.
 */
package com.ralsatra.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.adapter.QrShareImageAdapter;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.ShareBean;
import com.ralsatra.bean.ShareImgBean;
import com.ralsatra.utils.ImageUtils;
import com.ralsatra.utils.ShareUtils;
import com.ralsatra.utils.ZXingUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class QrShareActivity extends BaseActivity implements QrShareImageAdapter.OnCheckItem, View.OnClickListener {
    private ImageView iv_qr;
    private TextView tv_title;
    private TextView tv_price_now;
    private TextView tv_price_zhe;
    private TextView tv_juan;
    private SimpleDraweeView iv_big;
    private TextView tv_chose_img;
    private TextView tv_remind;
    private TextView tv_des;
    private FrameLayout fl_share;
    private LinearLayout ll_share;

    /**
     * Null when the intent carries no "shareData" extra; then the text views stay empty and setQr
     * and setImg never run.
     */
    private ShareBean.Data shareData;
    /**
     * Filled once by setImg from imgUrls, with only the first bean marked checked, then handed to
     * the adapter.
     */
    private ArrayList<ShareImgBean> imgs = new ArrayList<>();
    private ArrayList<String> imgUrls = new ArrayList<>();
    private RecyclerView recyclerView;
    private QrShareImageAdapter qrShareImageAdapter;
    /**
     * Set only in SaveImage.onPostExecute, so it stays null until a save completes and also when
     * the write failed, which makes onClick do nothing.
     */
    private String imagePath;
    /**
     * Never reset to false, so after one save the save item stays hidden for the rest of this
     * activity's life.
     */
    private boolean isSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_share);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_price_now = (TextView) findViewById(R.id.tv_price_now);
        tv_price_zhe = (TextView) findViewById(R.id.tv_price_zhe);
        tv_juan = (TextView) findViewById(R.id.tv_juan);
        tv_chose_img = (TextView) findViewById(R.id.tv_chose_img);
        tv_remind = (TextView) findViewById(R.id.tv_remind);
        tv_des = (TextView) findViewById(R.id.tv_des);
        fl_share = (FrameLayout) findViewById(R.id.share_layout);
        iv_qr = (ImageView) findViewById(R.id.iv_qr);
        iv_big = (SimpleDraweeView) findViewById(R.id.iv_big);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        fl_share.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        shareData = (ShareBean.Data) getIntent().getSerializableExtra("shareData");
        qrShareImageAdapter = new QrShareImageAdapter(context, this);
        recyclerView.setAdapter(qrShareImageAdapter);
        if (shareData != null) {
            setQr(shareData.getDatas().getUrl_short());
            setImg();
            tv_title.setText(shareData.getGoods_taobao_title());
            tv_price_now.setText(shareData.getOrig_price());
            tv_price_zhe.setText(shareData.getVoucher_price());
            tv_juan.setText(shareData.getCoupon_price());
            tv_des.setText(shareData.getGoods_copywriting_contents());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        // Runs again after invalidateOptionsMenu in onOptionsItemSelected; the save item is taken
        // to be the first item of R.menu.save.
        if (isSave)
            menu.getItem(0).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item that reaches this method starts a save, because the item is never checked.
        tv_chose_img.setVisibility(View.GONE);
        tv_remind.setVisibility(View.VISIBLE);
        isSave = true;
        fl_share.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
        // execute() calls onPreExecute synchronously, so the snapshot of ll_share is taken at this
        // call, before recyclerView is hidden on the next line.
        new SaveImage().execute();
        recyclerView.setVisibility(View.GONE);
        return super.onOptionsItemSelected(item);
    }

    private void setQr(String url) {
        // The QR bitmap is requested at 200 by 200 from ZXingUtils and shown as is.
        Bitmap bitmap = ZXingUtils.createQRImage(url, 200, 200);
        iv_qr.setImageBitmap(bitmap);
    }

    private void setImg() {
        if (!TextUtils.isEmpty(shareData.getItem_img1())) {
            imgUrls.add("http:" + shareData.getItem_img1());
        }
        if (!TextUtils.isEmpty(shareData.getItem_img2())) {
            imgUrls.add("http:" + shareData.getItem_img2());
        }
        if (!TextUtils.isEmpty(shareData.getItem_img3())) {
            imgUrls.add("http:" + shareData.getItem_img3());
        }
        if (!TextUtils.isEmpty(shareData.getItem_img4())) {
            imgUrls.add("http:" + shareData.getItem_img4());
        }
        if (!TextUtils.isEmpty(shareData.getItem_img5())) {
            imgUrls.add("http:" + shareData.getItem_img5());
        }
        for (int i = 0; i < imgUrls.size(); i++) {
            ShareImgBean shareImgBean = new ShareImgBean();
            shareImgBean.setUrl(imgUrls.get(i));
            // Only index 0 is checked, matching the image loaded into iv_big below; with no images
            // the adapter gets an empty list and iv_big stays blank.
            if (i == 0){
                shareImgBean.setCheck(true);
            }
            imgs.add(shareImgBean);
        }
        if (!imgs.isEmpty()) {
            ImageUtils.loadImage(imgs.get(0).getUrl(), iv_big, 100, 100);
        }
        qrShareImageAdapter.setData(imgs);
    }

    @Override
    public void checkItem(String url) {
        // Called by QrShareImageAdapter when a thumbnail is checked; it reloads iv_big with the
        // same size arguments that setImg uses.
        ImageUtils.loadImage(url, iv_big, 100, 100);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_layout:
                // The picture is shared once it has been saved.
                if (imagePath == null) break;
                ArrayList<Uri> uriList = new ArrayList<>();
                // One file URI is built from the saved path and sent through the multi-image share
                // helper as a one-element list.
                uriList.add(Uri.fromFile(new File(imagePath)));
                ShareUtils.shareMoreImage(context, uriList);
                break;
        }
    }

    /**
     * The parameter and progress types are unused; the result is the saved file path or null.
     */
    private class SaveImage extends AsyncTask<String, String, String> {
        private Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            // The view is drawn on the UI thread; only the file is written in the background.
            bitmap = getCacheBitmapFromView(ll_share);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Writes into a "Test" folder under the external storage root; a null snapshot skips
            // the write and returns null, so imagePath stays null.
            return bitmap == null ? null : savaImage(bitmap, Environment.getExternalStorageDirectory().getPath() + "/Test");
        }

        @Override
        protected void onPostExecute(String path) {
            // Runs on the UI thread, the same thread as onClick, which reads this field.
            imagePath = path;
        }
    }

    // 截取指定视图的绘制缓存
    private Bitmap getCacheBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null) {
            // The snapshot is made with Bitmap.createBitmap before the cache is disabled on the
            // next line. When no cache was produced, the method returns null and caching stays
            // enabled.
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    /** Saves bm as a JPEG in savePath and returns the file's path, or null when it could not be written. */
    public String savaImage(Bitmap bm, String savePath) {
        File dirPath = new File(savePath);
        // mkdir creates only the last folder of the path, and its result is not checked; if the
        // folder is missing, the stream below throws and the method returns null.
        if (!dirPath.exists())
            dirPath.mkdir();
        try {
            // 这是文件名
            String filePath = savePath + "/" + System.currentTimeMillis() + ".jpg";
            FileOutputStream outputStream = new FileOutputStream(filePath);
            // Quality 100 is the highest JPEG setting; any exception from opening, compressing or
            // closing is caught and turned into a null return.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
