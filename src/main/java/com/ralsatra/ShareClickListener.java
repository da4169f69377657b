package com.ralsatra;

import android.view.View;

/**
 * A share button: the older composer's share buttons (a second tap within a second is ignored),
 * or the browser's bottom bar "分享", which opens the item of the page in Taobao.
 */
public class ShareClickListener implements View.OnClickListener {
	final Shengcheng2 activity;
	final Liulanqi host;

	ShareClickListener(Shengcheng2 activity) {
		this.activity = activity;
		this.host = null;
	}

	public ShareClickListener(Liulanqi host) {
		this.activity = null;
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (host != null) {
			host.shareToNote();
			return;
		}
		long now = System.currentTimeMillis();
		if (now - activity.lastClickTime < 1000) {
			return;
		}
		activity.lastClickTime = now;
		activity.fenxiang(v);
	}
}
