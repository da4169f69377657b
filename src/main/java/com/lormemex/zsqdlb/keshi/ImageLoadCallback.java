package com.lormemex.zsqdlb.keshi;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Marks the tab's icon (img_url) as loaded. */
public class ImageLoadCallback extends SimpleImageLoadingListener {
    Qieliekeshi tab;

    public ImageLoadCallback(Qieliekeshi tab) {
        this.tab = tab;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        tab.imgLoaded = true;
    }
}
