package com.brineto.okvitamiomg;

import android.view.View;

/** Pauses a playing video and resumes a paused one. */
class PlayClickListener implements View.OnClickListener {
	final MainActivity activity;

	PlayClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isPlaying()) {
			activity.pauseVideo();
			MainActivity.userPaused = true;
		} else {
			activity.playVideo();
			MainActivity.userPaused = false;
		}
	}
}
