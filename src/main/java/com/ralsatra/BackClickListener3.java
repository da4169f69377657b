package com.ralsatra;

import android.view.View;

/** Back button of Dengluzuihou: closes the screen. */
public class BackClickListener3 implements View.OnClickListener {
	private final Dengluzuihou host;

	public BackClickListener3(Dengluzuihou host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
