package com.ralsatra;

import android.os.Handler;
import android.os.Message;

/** Redraws the thumbnails a moment after the choice changed, outside the list's own binding. */
class RefreshHandler extends Handler {
	final Shengcheng2 activity;

	RefreshHandler(Shengcheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.thumbAdapter.notifyDataSetChanged();
		}
	}
}
