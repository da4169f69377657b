package com.ralsatra;

import android.graphics.Bitmap;
import android.view.View;

import com.evrilix.EvriLix.MaterialProgressBar;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** 验货精选 video page: the cover's spinner goes once the cover has loaded or failed. */
public class ImageLoadListener extends SimpleImageLoadingListener {
    Maixc.VideoPagerAdapter adapter;
    MaterialProgressBar progress;

    public ImageLoadListener(Maixc.VideoPagerAdapter adapter, MaterialProgressBar progress) {
        this.adapter = adapter;
        this.progress = progress;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progress.setVisibility(View.GONE);
    }
}
