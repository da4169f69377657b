package com.ralsatra;

import android.view.View;

/** Toggles the tkl in the share text. */
class TaokoulingToggleListener implements View.OnClickListener {
	final Shengcheng2 activity;

	TaokoulingToggleListener(Shengcheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setTaokoulingEnabled(!activity.isTaokoulingEnabled());
		activity.refreshReplyIcons();
	}
}
