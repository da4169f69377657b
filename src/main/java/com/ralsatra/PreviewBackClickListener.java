package com.ralsatra;

import android.view.View;

class PreviewBackClickListener implements View.OnClickListener {
	final Tuwenliulan activity;

	PreviewBackClickListener(Tuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
