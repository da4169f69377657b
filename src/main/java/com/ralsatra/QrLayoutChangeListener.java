package com.ralsatra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.ralsatra.utils.ZXingUtils;

/** Once the poster's QR box has its size, draws the item link's QR code with the app icon in its middle. */
class QrLayoutChangeListener implements View.OnLayoutChangeListener {
	final Shengcheng activity;
	int drawnSize;

	QrLayoutChangeListener(Shengcheng activity) {
		this.activity = activity;
	}

	static Bitmap qrWithLogo(String content, int size, Bitmap logo) {
		Bitmap qr = ZXingUtils.createQRImage(content, size, size);
		if (qr == null || logo == null) {
			return qr;
		}
		Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
		int l = size / 5;
		new Canvas(result).drawBitmap(logo, null, new Rect((size - l) / 2, (size - l) / 2, (size + l) / 2, (size + l) / 2), null);
		return result;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
			int oldBottom) {
		int size = Math.min(right - left, bottom - top);
		if (size <= 0 || size == drawnSize || activity.itemUrl.length() == 0) {
			return;
		}
		drawnSize = size;
		activity.qrImage.setImageBitmap(qrWithLogo(activity.itemUrl, size, activity.placeholderBitmap));
	}
}
