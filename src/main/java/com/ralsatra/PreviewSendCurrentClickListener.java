package com.ralsatra;

import android.view.View;

/** Sends the picture on show and closes the preview. */
class PreviewSendCurrentClickListener implements View.OnClickListener {
	final Tuwenliulan activity;

	PreviewSendCurrentClickListener(Tuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PreviewMessages.send(PreviewMessages.SEND_CURRENT, activity.currentIndex, activity.selectedList);
		activity.finish();
	}
}
