package com.evrilix.EvriLix;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** The product card slides in once its picture is in. */
class AvatarLoadingListener extends SimpleImageLoadingListener {
	final PubuTuwenliulan activity;

	AvatarLoadingListener(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.showProductPanel();
	}
}
