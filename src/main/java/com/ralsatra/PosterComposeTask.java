package com.ralsatra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;

/** Draws the item link's QR code into a template poster at the template's place and saves it. */
class PosterComposeTask extends AsyncTask<Void, Void, Boolean> {
	final Shengcheng activity;
	final Shengcheng.PosterComposeRunnable runnable;

	PosterComposeTask(Shengcheng.PosterComposeRunnable runnable) {
		this.runnable = runnable;
		this.activity = PosterOwners.of(runnable);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Shengcheng.PosterComposeRunnable r = runnable;
		Bitmap poster = r.bitmap.copy(Bitmap.Config.ARGB_8888, true);
		if (r.codeW > 0 && r.codeH > 0 && activity.itemUrl.length() > 0) {
			Bitmap qr = QrLayoutChangeListener.qrWithLogo(activity.itemUrl, Math.min(r.codeW, r.codeH), activity.placeholderBitmap);
			if (qr != null) {
				new Canvas(poster).drawBitmap(qr, null, new Rect(r.left, r.top, r.left + r.codeW, r.top + r.codeH), null);
			}
		}
		return PosterSaveTask.savePng(poster, r.path);
	}

	@Override
	protected void onPostExecute(Boolean saved) {
		if (!saved) {
			PosterSaveTask.fail(activity);
			return;
		}
		activity.currentUrl = runnable.bgPath;
		PosterSaveTask.showPoster(activity, runnable.path);
	}
}
