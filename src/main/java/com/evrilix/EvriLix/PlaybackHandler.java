package com.evrilix.EvriLix;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

/** Message 1 plays the current page's video, if it has one, in that page's video box. */
class PlaybackHandler extends Handler {
	final PubuTuwenliulan activity;

	PlaybackHandler(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		PubuTuwenliulan a = activity;
		if (msg.what != 1 || a.shareHelper == null) {
			return;
		}
		String video = a.imageList.optJSONObject(a.currentPosition).optString("videoId");
		LinearLayout box = a.videoLayouts.get(a.currentPosition);
		if (video.length() > 0 && box != null) {
			a.shareHelper.play(box, video);
		}
	}
}
