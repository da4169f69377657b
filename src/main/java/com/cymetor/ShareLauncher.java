package com.cymetor;

/**
 * Behind the players' download buttons: hands a video to the download list of DownloadService,
 * named by its title, with its cover image and source.
 */
public class ShareLauncher {

	public static void launch(String videoUrl, String title, String cover, String source) {
		DownloadService.addDownloadTask(videoUrl, title, cover, source);
	}

	public static void share(String videoUrl, String title, String cover, String source) {
		launch(videoUrl, title, cover, source);
	}
}
