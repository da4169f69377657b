package com.ralsatra;

import android.view.View;

/** "Make poster": builds the poster from the first chosen picture that is not a poster yet. */
class PosterClickListener implements View.OnClickListener {
	final Shengcheng2 activity;

	PosterClickListener(Shengcheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.thumbAdapter.items.size(); i++) {
			String img = activity.thumbAdapter.items.get(i).get("img");
			if ("1".equals(activity.thumbAdapter.items.get(i).get("xuanzhong")) && !img.contains("file://")) {
				activity.loadPosterImage(i);
				return;
			}
		}
	}
}
