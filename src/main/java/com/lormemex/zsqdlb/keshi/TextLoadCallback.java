package com.lormemex.zsqdlb.keshi;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Marks the tab's second image (jump_url) as loaded. */
public class TextLoadCallback extends SimpleImageLoadingListener {
    Qieliekeshi tab;

    public TextLoadCallback(Qieliekeshi tab) {
        this.tab = tab;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        tab.jumpLoaded = true;
    }
}
