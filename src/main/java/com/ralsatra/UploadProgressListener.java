package com.ralsatra;

import com.ralsatra.utils.ProgressListener;

/** Upload progress of Wode's avatar, shown in its loading dialog. */
public class UploadProgressListener implements ProgressListener {
	private final Wode host;

	public UploadProgressListener(Wode host) {
		this.host = host;
	}

	@Override
	public void onProgress(final long progress, final long total, boolean done) {
		host.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				host.loader.setMessage(total > 0 ? (progress * 100 / total) + "%" : "");
			}
		});
	}
}
