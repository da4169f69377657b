package com.ralsatra;

import android.view.View;

/** Back button of Dengluzuihou2: closes the screen. */
public class BackClickListener4 implements View.OnClickListener {
	private final Dengluzuihou2 host;

	public BackClickListener4(Dengluzuihou2 host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
