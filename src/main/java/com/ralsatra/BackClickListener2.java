package com.ralsatra;

import android.app.Activity;
import android.view.View;

/** Back button: closes the screen. */
public class BackClickListener2 implements View.OnClickListener {
	private final Activity host;

	public BackClickListener2(Activity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
