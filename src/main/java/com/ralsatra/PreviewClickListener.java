package com.ralsatra;

import android.view.View;

/** A tap on the picture shows or hides the bottom menu. */
class PreviewClickListener implements View.OnClickListener {
	final Tuwenliulan activity;

	PreviewClickListener(Tuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.menuBar.setVisibility(activity.menuBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
