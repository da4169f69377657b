package com.ralsatra;

import android.graphics.Bitmap;
import android.view.View;

import com.lormemex.zsqdlb.util.IdGenerator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** When the item's picture is in the poster, the poster box is captured and saved as the item's poster. */
class MainImageLoadingListener extends SimpleImageLoadingListener {
	final Shengcheng activity;

	MainImageLoadingListener(Shengcheng activity) {
		this.activity = activity;
	}

	/** The poster box as a picture of its own, or null. */
	static Bitmap capture(Shengcheng a) {
		View poster = (View) a.mainImage.getParent();
		Bitmap cached = a.captureView(poster);
		Bitmap copy = cached == null ? null : cached.copy(Bitmap.Config.ARGB_8888, false);
		poster.destroyDrawingCache();
		return copy;
	}

	@Override
	public void onLoadingComplete(final String imageUri, View view, Bitmap loadedImage) {
		final Shengcheng a = activity;
		a.imageLoaded = true;
		a.currentUrl = imageUri;
		view.post(new Runnable() {
			@Override
			public void run() {
				Bitmap poster = capture(a);
				if (poster == null) {
					PosterSaveTask.fail(a);
					return;
				}
				String activityId = a.itemJson.optString("activity_id");
				String path = a.cacheDir + "/Img_tw_" + application.getUid() + "_" + a.itemJson.optString("item_id")
						+ (activityId.length() > 0 ? activityId : IdGenerator.generate(1)) + imageUri.hashCode() + ".png";
				PosterOwners.register(a.new ImagePathRunnable(path, poster), a).run();
			}
		});
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		PosterSaveTask.fail(activity);
	}
}
