package com.ralsatra;

import android.graphics.Bitmap;

import com.lormemex.zsqdlb.util.IdGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;

/** Off the UI thread: loads a template poster's background, then has the item's QR code put on it. */
class PosterLoadRunnable implements Runnable {
	final Shengcheng activity;
	final String url;

	PosterLoadRunnable(Shengcheng activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		final Shengcheng a = activity;
		final Bitmap background = ImageLoader.getInstance().loadImageSync(url, application.imageOptions);
		String activityId = a.itemJson.optString("activity_id");
		final String path = a.cacheDir + "/Img_tw_" + application.getUid() + "_" + a.itemJson.optString("item_id")
				+ (activityId.length() > 5 ? activityId : IdGenerator.generate(1)) + url.hashCode() + ".png";
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (background == null) {
					PosterSaveTask.fail(a);
				} else {
					PosterOwners.register(a.new PosterComposeRunnable(url, background, path), a).run();
				}
			}
		});
	}
}
