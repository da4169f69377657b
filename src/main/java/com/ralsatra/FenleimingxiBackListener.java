package com.ralsatra;

import android.view.View;

/** Back button of Fenleimingxi: closes the screen. */
public class FenleimingxiBackListener implements View.OnClickListener {
	private final Fenleimingxi host;

	public FenleimingxiBackListener(Fenleimingxi host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
