package com.ralsatra;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Shows the dragged tile's copy once its picture is in. */
class DragImageLoadingListener extends SimpleImageLoadingListener {
	final Shengcheng activity;

	DragImageLoadingListener(Shengcheng activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (activity.isDragging) {
			activity.dragImage.setVisibility(View.VISIBLE);
		}
	}
}
