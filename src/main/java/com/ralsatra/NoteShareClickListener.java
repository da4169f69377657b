package com.ralsatra;

import android.view.View;

/** The browser's bottom bar "分享", which opens the item of the page in Taobao. */
public class NoteShareClickListener implements View.OnClickListener {
	final Liulanqi host;

	public NoteShareClickListener(Liulanqi host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.shareToNote();
	}
}
