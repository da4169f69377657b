package com.brineto.okvitamiomg;

import android.view.View;

/** The download button hands the playing video to the download list. */
class DownloadClickListener implements View.OnClickListener {
	final MainActivity activity;

	DownloadClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.reportVideo(activity.title, activity.videoUrl);
	}
}
