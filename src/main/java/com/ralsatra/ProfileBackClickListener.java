package com.ralsatra;

import android.view.View;

/** Back button of Wode: closes the screen. */
public class ProfileBackClickListener implements View.OnClickListener {
	private final Wode host;

	public ProfileBackClickListener(Wode host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
