package com.brineto.okvitamiomg;

/** Takes a new address and title on the UI thread and loads the video. */
class TitleUpdateRunnable implements Runnable {
	final MainActivity activity;
	final String cookie;
	final String videoUrl;
	final String title;

	TitleUpdateRunnable(MainActivity activity, String cookie, String videoUrl, String title) {
		this.activity = activity;
		this.cookie = cookie;
		this.videoUrl = videoUrl;
		this.title = title;
	}

	@Override
	public void run() {
		activity.cookie = cookie;
		activity.title = title;
		activity.titleView.setText(title);
		activity.originalUrl = videoUrl;
		activity.videoPath = videoUrl;
		activity.reloadVideo();
	}
}
