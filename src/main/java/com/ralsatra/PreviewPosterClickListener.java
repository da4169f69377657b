package com.ralsatra;

import android.view.View;

/** Makes a poster from the picture on show, unless it already is a poster. */
class PreviewPosterClickListener implements View.OnClickListener {
	final Tuwenliulan activity;

	PreviewPosterClickListener(Tuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.showPoster || activity.imageUrls.get(activity.currentIndex).contains("file://")) {
			return;
		}
		PreviewMessages.send(PreviewMessages.POSTER, activity.currentIndex, activity.selectedList);
		activity.finish();
	}
}
