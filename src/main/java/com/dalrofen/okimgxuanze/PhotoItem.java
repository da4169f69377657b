package com.dalrofen.okimgxuanze;

import android.net.Uri;

/** One photo or video of the picker. It is selected under its file path. */
public class PhotoItem {
	public Uri uri;
	public String path;
	public String duration;
	public boolean isVideo;

	public PhotoItem(Uri uri, String path, String duration, boolean isVideo) {
		this.uri = uri;
		this.path = path;
		this.duration = duration;
		this.isVideo = isVideo;
	}

	public String getSelectionKey() {
		return path;
	}
}
