package com.ralsatra;

import android.view.View;

/** Toggles the order link in the share text. */
class XiadanToggleListener implements View.OnClickListener {
	final Shengcheng2 activity;

	XiadanToggleListener(Shengcheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setXiadanEnabled(!activity.isXiadanEnabled());
		activity.refreshReplyIcons();
	}
}
