package com.ralsatra;

import android.view.View;

/** Sends the selected pictures and closes the preview. */
class PreviewSendClickListener implements View.OnClickListener {
	final Tuwenliulan activity;

	PreviewSendClickListener(Tuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.countSelected() == 0) {
			return;
		}
		PreviewMessages.send(PreviewMessages.SEND_SELECTED, activity.currentIndex, activity.selectedList);
		activity.finish();
	}
}
