package com.ralsatra;

import android.view.View;

/** Fetches the item's pictures from its detail page. */
class Poster1ClickListener implements View.OnClickListener {
	final Shengcheng2 activity;

	Poster1ClickListener(Shengcheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.fetchItemInfo();
	}
}
