package com.ralsatra;

import android.view.View;

/** Clears the second password field of Dengluzuihou. */
public class ClearNewPasswordClickListener implements View.OnClickListener {
	private final Dengluzuihou host;

	public ClearNewPasswordClickListener(Dengluzuihou host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.memgtwx2.setText("");
	}
}
