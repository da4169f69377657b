package com.ralsatra;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** A goods entry's picture is in the poster box: the poster is captured; on failure the next entry follows. */
class GoodsImageLoadingListener extends SimpleImageLoadingListener {
	final Shengcheng activity;
	final int index;

	GoodsImageLoadingListener(Shengcheng activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		final Shengcheng a = activity;
		view.post(new Runnable() {
			@Override
			public void run() {
				Bitmap poster = MainImageLoadingListener.capture(a);
				if (poster == null) {
					a.loadGoodsAt(index + 1);
				} else {
					PosterOwners.register(a.new IndexedBitmapRunnable(index, poster), a).run();
				}
			}
		});
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.loadGoodsAt(index + 1);
	}
}
