package com.brineto.okvitamiomg;

import android.os.Handler;
import android.os.Message;

/** Every second: moves the seek bar and the time texts to the playing position. */
class ProgressHandler extends Handler {
	final MainActivity activity;

	ProgressHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 1 || activity.videoView == null) {
			return;
		}
		int duration = activity.getDuration();
		int position = activity.getCurrentPosition();
		if (duration > 0) {
			activity.mediaSeekBar.setProgress((int) (1000L * position / duration));
			activity.totalTimeView.setText(activity.formatTime(duration));
		}
		activity.currentTimeView.setText(activity.formatTime(position));
		sendEmptyMessageDelayed(1, 1000);
	}
}
