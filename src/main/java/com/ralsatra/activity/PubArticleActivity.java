/*
 * Builds a post from a goods link, a coupon link, a text description, up to nine pictures and one
 * optional video, then uploads it. Pictures come from the camera or the gallery, pass through the
 * system crop screen into a shared temp.jpg, and are stored Base64-encoded in imgs at the slot the
 * user tapped. Videos are recorded or picked, handed to TrimmerActivity, and come back as a file
 * path. onActivityResult drives these steps, and mUri and clickPosition carry state between each
 * launch and its result. pubs sends everything through HttpUtil on an okhttp callback, and a
 * Handler posts the outcome back to the main thread.
 */
package com.ralsatra.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.adapter.PubArticleAdapter;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.utils.DisplayUtil;
import com.ralsatra.utils.FileUtils;
import com.ralsatra.utils.HttpUtil;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.videocut.TrimmerActivity;
import com.ralsatra.views.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 发布文章
 */
public class PubArticleActivity extends BaseActivity implements View.OnClickListener, PubArticleAdapter.OnItemClickerListener {
    /* 用来标识请求gallery的activity */
    public static final int PHOTO_REQUEST_GALLERY = 4;
    /* 用来标识请求照相功能的activity */
    public static final int PHOTO_REQUEST_TAKEPHOTO = 3;
    /* 用来标识请求裁剪图片后的activity */
    public static final int PHOTO_REQUEST_CUT = 5;
    /**
     * MIME type used both for the gallery pick and as the data type of the crop intent.
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Uri of the shared temp.jpg file. It is set before a camera capture and in startPhotoZoom,
     * and read back when the crop result arrives, so it must keep its value between launching an
     * activity and getting its result.
     */
    private Uri mUri;
    private EditText et_url, et_quan_url, et_des;
    private FrameLayout fl_post;

    /**
     * Holds one Base64 JPEG string per picture slot, or "" for an empty slot. onCreate fills it
     * with nine empty strings, so set(clickPosition, ...) has an index to replace for positions 0
     * to 8.
     */
    private ArrayList<String> imgs = new ArrayList<>(8);
    private PubArticleAdapter pubArticleAdapter;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the slot last tapped; the cropped picture is written to this index when
     * PHOTO_REQUEST_CUT returns.
     */
    private int clickPosition;
    ProgressDialog progressDialog;
    private FrameLayout fl_add_video_layout;
    private ImageView iv_delete,iv_video;
    /* 用来标识请求拍摄的activity */
    public static final int PHOTO_REQUEST_TAKEVIDEO = 6;
    public static final int PHOTO_REQUEST_VIDEOS = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_article);
        setActionBarUpEnable();
        // 左上角回退
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        progressDialog = new ProgressDialog(context);
        //加载数据
        for (int i = 0; i < 9; i++) {
            // Nine placeholders, one per grid cell, are added before any picture is chosen.
            imgs.add(i, "");
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        et_url = (EditText) findViewById(R.id.et_url);
        et_quan_url = (EditText) findViewById(R.id.et_quan_url);
        et_des = (EditText) findViewById(R.id.et_des);
        fl_post = (FrameLayout) findViewById(R.id.fl_post);
        iv_video = (ImageView) findViewById(R.id.iv_img);
        fl_post.setOnClickListener(this);
        // Three columns, so the nine slots show as a 3 x 3 grid.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        pubArticleAdapter = new PubArticleAdapter(this);
        recyclerView.setAdapter(pubArticleAdapter);
        tv_add = (TextView) findViewById(R.id.tv_add);
        fl_add_video_layout = (FrameLayout) findViewById(R.id.fl_layout);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        fl_add_video_layout.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        // The video tile is sized like a grid cell: screen width minus 120 px, split in three. On
        // a 1080 px screen that is (1080 - 120) / 3 = 320 px square.
        int pixes = DisplayUtil.getScreenWidthByPix(context) - 120;
        FrameLayout.LayoutParams f = new FrameLayout.LayoutParams(pixes / 3, pixes / 3);
        fl_add_video_layout.setLayoutParams(f);
    }

    private TextView tv_add;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_layout://选取视频
                // Type 1 switches the chooser dialog to video wording and video intents.
                showAddPhoto(1);
                break;
            case R.id.iv_delete://删除视频
                // Clearing videoPath makes pubs send no file, because it only builds one for a
                // non-empty path.
                hadVideo = false;
                videoPath = "";
                iv_video.setImageBitmap(null);
                tv_add.setVisibility(View.VISIBLE);
                break;
            case R.id.fl_post://发布文章
                // Each check stops at the first empty field and shows its own toast, so one tap
                // gives at most one message. Pictures and video are optional.
                if (TextUtils.isEmpty(et_url.getText().toString())) {
                    ToastUtils.showToast(context, "填写商品链接");
                    break;
                }
                if (TextUtils.isEmpty(et_quan_url.getText().toString())) {
                    ToastUtils.showToast(context, "填写优惠券链接");
                    break;
                }
                if (TextUtils.isEmpty(et_des.getText().toString())) {
                    ToastUtils.showToast(context, "填写文字描述");
                    break;
                }
                // imgs is passed whole, including the "" placeholders of unused slots.
                pubs(et_url.getText().toString(),
                        et_quan_url.getText().toString(),
                        et_des.getText().toString(),
                        imgs
                );
                break;
        }
    }

    @Override
    public void onItemClick(int type, int position) {
        // The position is stored before the dialog opens because the crop result arrives later, in
        // onActivityResult.
        clickPosition = position;
        // Type 0 is a tap on an add slot. Any other type deletes the picture at that position from
        // both imgs and the adapter.
        if (type == 0) {
            showAddPhoto(0);
        } else {
            imgs.remove(position);
            // The nine slots stay, so the next picture's slot (clickPosition) is there to be set.
            imgs.add("");
            pubArticleAdapter.remove(position);
        }
    }

    private boolean hadVideo;
    private String videoPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 201 with an "url" extra is handled as a finished video file. Its path
        // becomes videoPath, and a frame taken from it becomes the preview.
        if (resultCode == 201 && data != null) {
            hadVideo = true;
            String path = data.getStringExtra("url");
            videoPath = path;
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            Bitmap bitmap = media.getFrameAtTime();
            try {
                // The retriever is released once the frame is taken; any failure on release is
                // only logged.
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_add.setVisibility(View.GONE);
            iv_video.setImageBitmap(bitmap);
        }
        // This is checked apart from the result code. Because recording and picking a video both
        // use PHOTO_REQUEST_TAKEVIDEO, the returned Uri goes to the trimmer as a string either
        // way.
        if (requestCode == PHOTO_REQUEST_TAKEVIDEO && data != null) {
            Uri selectedVideo = data.getData();
            TrimmerActivity.go(this, selectedVideo.toString());
        }
        switch (requestCode) {
            case PHOTO_REQUEST_TAKEPHOTO:
                if (resultCode != RESULT_OK)
                    break;
                // mUri is normally set when the camera was launched. If it is null here, it is
                // rebuilt for the same temp.jpg, using FileProvider on Android 7.0 (N) and later
                // and a file Uri before that.
                if (mUri == null) {
                    File picture = new File(FileUtils.getSmzdmCachePath(), "temp.jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mUri = FileProvider.getUriForFile(context, "com.ralsatra.fileprovider", picture);
                    } else {
                        mUri = Uri.fromFile(picture);
                    }
                }
                // The captured photo is then cropped, and the crop result comes back as
                // PHOTO_REQUEST_CUT.
                startPhotoZoom(mUri);
                break;
            case PHOTO_REQUEST_GALLERY:
                if (data != null)
                    startPhotoZoom(data.getData());
                break;
            case PHOTO_REQUEST_CUT:
                // Because return-data is false, the cropped image is read from mUri, which
                // startPhotoZoom pointed at temp.jpg, and not from the returned intent. The same
                // bitmap is shown in the adapter and encoded into the tapped slot.
                if (data != null) {
                    try {
                        Bitmap photo = MediaStore.Images.Media.getBitmap(context.getContentResolver(), mUri);
                        pubArticleAdapter.setData(photo);
                        imgs.set(clickPosition, bitmapToString(photo));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 调用系统的裁剪功能
     */
    private void startPhotoZoom(Uri uri) {
        // Asks the system crop activity to write a 300 x 300 JPEG into temp.jpg and grants it read
        // and write access. Any failure to build or launch the intent is only logged, and then no
        // crop result follows.
        try {
            File picture = new File(FileUtils.getSmzdmCachePath(), "temp.jpg");

            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 301);
            intent.putExtra("aspectY", 300);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // mUri is reassigned to the output file here, and that is where the PHOTO_REQUEST_CUT
            // branch reads the result.
            mUri = FileProvider.getUriForFile(context, "com.ralsatra.fileprovider", picture);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            startActivityForResult(intent, PHOTO_REQUEST_CUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses at JPEG quality 100 and returns the bytes as Base64 with default flags, which
     * insert line breaks. A null bitmap or an IOException gives null.
     */
    private String bitmapToString(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is also closed in finally so it is released on the exception path;
            // closing a ByteArrayOutputStream a second time has no effect.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private Response mResponse;

    /**
     * Bound to the thread that created the activity, the main thread. The okhttp callbacks run on
     * a background thread, while the toasts and finish() must run on the UI thread. A what of 1
     * means success, and every other value shows the network-error toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ToastUtils.showToast(context, "发布成功！");
                finish();
            } else {
                ToastUtils.showToast(context, "网络异常！");
            }
        }
    };

    /**
     * 发布
     *
     * @param pUrl url地址
     * @param cUrl 优惠券地址
     * @param des  描述
     * @param imgs 图片地址
     */
    private void pubs(String pUrl, String cUrl, String des, ArrayList<String> imgs) {
        // The loading dialog stays up until a callback arrives; both onFailure and onResponse hide
        // it.
        showLoading(true);
        File file = null;
        // A file is attached only when a video path has been set; otherwise null is passed.
        if (!TextUtils.isEmpty(videoPath)) file = new File(videoPath);
        HttpUtil httpUtil = new HttpUtil(context);
        httpUtil.postFile(pUrl, cUrl, des, imgs, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);//网络异常
                showLoading(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                showLoading(false);
                try {
                    // A body counts as success only when it parses as JSON with status 1. A
                    // missing status reads as 0 through optInt, and a parse failure also reports
                    // the error.
                    if (response != null) {
                        try {
                            String result = response.body().string();
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            if (status == 1)
                                handler.sendEmptyMessage(1);
                            else
                                handler.sendEmptyMessage(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoading(false);
                    handler.sendEmptyMessage(0);
                }
            }
        }, null, file);
    }

    /**
     * Creates the dialog on demand in case the field is null when this is called.
     */
    private void showLoading(boolean isShow) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(context);
        if (isShow)
            progressDialog.show();
        else
            progressDialog.cancel();
    }

    /**
     * Resets mUri so a previous choice's photo Uri is not reused; the camera branch sets it again
     * before launching.
     */
    private void showAddPhoto(final int type) {
        // 选择照片
        mUri = null;
        View v = new View(context);
        v = showDialog(R.layout.dialog_chosephoto, v, Gravity.BOTTOM);
        TextView carmer = (TextView) v.findViewById(R.id.chosephoto_carmer);
        TextView ablum = (TextView) v.findViewById(R.id.chosephoto_album);
        // For type 1 only the labels change here. The listeners below pick the video intents from
        // the same type.
        if (type == 1) {
            carmer.setText("录制");
            ablum.setText("本地视频库");
        }
        TextView cancle = (TextView) v.findViewById(R.id.chosephoto_cancle);
        carmer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    Intent local = new Intent();
                    local.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    // mUri is null here after the reset above, so the recorder gets a null output
                    // extra.
                    local.putExtra("output", mUri);
                    startActivityForResult(local, PHOTO_REQUEST_TAKEVIDEO);
                } else {
                    Intent intent1 = new Intent();
                    File picture = new File(FileUtils.getSmzdmCachePath(), "temp.jpg");
                    // Android 7.0 and later need a FileProvider content Uri plus a read grant to
                    // share the file with the camera app; older versions use a plain file Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mUri = FileProvider.getUriForFile(context, "com.ralsatra.fileprovider", picture);
                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else
                        mUri = Uri.fromFile(picture);
                    intent1.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                    startActivityForResult(intent1, PHOTO_REQUEST_TAKEPHOTO);
                }
            }
        });

        ablum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    // Picked videos return with the same code as recorded ones,
                    // PHOTO_REQUEST_TAKEVIDEO, so both end in the trimmer.
                    Intent local = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(local, PHOTO_REQUEST_TAKEVIDEO);
                } else {
                    Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                    intent2.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            IMAGE_UNSPECIFIED);
                    startActivityForResult(intent2, PHOTO_REQUEST_GALLERY);
                }
            }
        });

        // Cancel only closes the dialog, and mUri stays null.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }
}
