package com.ralsatra;

import android.view.View;

/** The composer's share, save and tkl buttons. */
class ShareButtonClickListener implements View.OnClickListener {
	final Shengcheng activity;

	ShareButtonClickListener(Shengcheng activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.fenxiang(v);
	}
}
