package com.ralsatra.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Publishes an article: a multipart POST of the user's key, the product and coupon links, the text,
 * the photos (Base64 JPEG, copyimg1..) and an optional video file.
 */
public class HttpUtil {

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();

    public HttpUtil(Context context) {
        this.context = context;
    }

    public void postFile(String goodsUrl, String couponUrl, String copywriting, ArrayList<String> images, Callback callback,
                         ProgressListener progressListener, File video) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", UserUtils.getUserKey())
                .addFormDataPart("goods_link_url", goodsUrl)
                .addFormDataPart("coupon_link_url", couponUrl)
                .addFormDataPart("copywriting", copywriting);
        int n = 0;
        for (String image : images) {
            if (image != null && !image.isEmpty()) {
                body.addFormDataPart("copyimg" + (++n), image);
            }
        }
        if (video != null) {
            body.addFormDataPart("video", video.getName(), RequestBody.create(MediaType.parse("video/mp4"), video));
        }
        client.newCall(new Request.Builder().url(Api.HOST + "/Api/choiceness/release").post(body.build()).build()).enqueue(callback);
    }
}
