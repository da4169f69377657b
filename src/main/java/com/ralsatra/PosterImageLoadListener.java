package com.ralsatra;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The older composer's poster: once the picture is in, the item link's QR code goes in and the
 * picture-and-text box is captured; GoodsImageLoadListener does the same for goods entries.
 */
class PosterImageLoadListener extends SimpleImageLoadingListener {
	final Shengcheng2 activity;
	final int position;

	PosterImageLoadListener(Shengcheng2 activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	/** The picture-and-text box as a picture of its own, or null. */
	static Bitmap capture(Shengcheng2 a) {
		if (a.url.length() > 0) {
			int size = a.qrCodeImage.getWidth() > 0 ? a.qrCodeImage.getWidth() : 200;
			a.qrCodeImage.setImageBitmap(QrLayoutChangeListener.qrWithLogo(a.url, size, a.logoBitmap));
		}
		Bitmap cached = a.captureViewBitmap(a.richTextContainer);
		Bitmap copy = cached == null ? null : cached.copy(Bitmap.Config.ARGB_8888, false);
		a.richTextContainer.destroyDrawingCache();
		return copy;
	}

	void done(Bitmap poster) {
		Shengcheng2 a = activity;
		if (poster == null) {
			PosterSaveTask.fail(a);
		} else {
			PosterOwners.register(a.new PosterLoadRunnable(position, poster), a).run();
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		view.post(new Runnable() {
			@Override
			public void run() {
				done(capture(activity));
			}
		});
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		done(null);
	}
}
