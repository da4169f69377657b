package com.ralsatra;

import android.view.View;

/** Toggles the order link in the share text. */
class FirstReplyClickListener implements View.OnClickListener {
	final Shengcheng activity;

	FirstReplyClickListener(Shengcheng activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setPlaceOrderEnabled(!activity.isFirstReplySelected());
		activity.refreshReplyDrawables();
	}
}
