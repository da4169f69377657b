package com.ralsatra;

import android.view.View;

/** Toggles the tkl in the share text. */
class SecondReplyClickListener implements View.OnClickListener {
	final Shengcheng activity;

	SecondReplyClickListener(Shengcheng activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setTaokoulingEnabled(!activity.isSecondReplySelected());
		activity.refreshReplyDrawables();
	}
}
