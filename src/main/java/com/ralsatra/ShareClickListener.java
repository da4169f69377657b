package com.ralsatra;

import android.view.View;

/** The older composer's share buttons; a second tap within a second is ignored. */
class ShareClickListener implements View.OnClickListener {
	final Shengcheng2 activity;

	ShareClickListener(Shengcheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		long now = System.currentTimeMillis();
		if (now - activity.lastClickTime < 1000) {
			return;
		}
		activity.lastClickTime = now;
		activity.fenxiang(v);
	}
}
