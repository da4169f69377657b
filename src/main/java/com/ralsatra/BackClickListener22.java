package com.ralsatra;

import android.view.View;

/** Back button of Dengluyaoqing2: closes the screen. */
public class BackClickListener22 implements View.OnClickListener {
	private final Dengluyaoqing2 host;

	public BackClickListener22(Dengluyaoqing2 host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
