package com.evrilix.EvriLix;

import android.view.View;

import org.json.JSONObject;

/** Hands the page's video, with its picture as cover, to the download list. */
class DownloadClickListener implements View.OnClickListener {
	final PubuTuwenliulan activity;

	DownloadClickListener(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		JSONObject page = activity.imageList.optJSONObject(activity.currentIndex);
		String video = page.optString("videoId");
		if (video.length() > 0) {
			activity.share(page.optString("comment"), video, page.optString("img"), video);
		}
	}
}
