package com.lormemex.zsqdlb.keshi;

import android.graphics.Bitmap;
import android.view.View;

import com.lormemex.zsq.shipei.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** A loaded picture's size goes into ImageGifView's cache under its address. */
public class GifLoadCallback extends SimpleImageLoadingListener {
    ImageGifView view;

    public GifLoadCallback(ImageGifView view) {
        this.view = view;
    }

    @Override
    public void onLoadingComplete(String imageUri, View image, Bitmap bitmap) {
        if (bitmap != null) {
            ImageGifView.sizeCache.put(imageUri, new ImageSize(bitmap.getWidth(), bitmap.getHeight()));
        }
    }
}
