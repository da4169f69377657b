package com.ralsatra;

import android.view.View;

/** Asks which page of buyer comments to fetch pictures from. */
class Poster2ClickListener implements View.OnClickListener {
	final Shengcheng2 activity;

	Poster2ClickListener(Shengcheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCommentPageDialog();
	}
}
