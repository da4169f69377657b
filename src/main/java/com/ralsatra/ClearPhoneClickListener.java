package com.ralsatra;

import android.view.View;

/** Clears the first password field of Dengluzuihou. */
public class ClearPhoneClickListener implements View.OnClickListener {
	private final Dengluzuihou host;

	public ClearPhoneClickListener(Dengluzuihou host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.memgtwx1.setText("");
	}
}
