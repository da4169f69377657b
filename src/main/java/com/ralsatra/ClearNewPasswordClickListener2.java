package com.ralsatra;

import android.view.View;

/** Clears the second password field of Dengluzuihou2. */
public class ClearNewPasswordClickListener2 implements View.OnClickListener {
	private final Dengluzuihou2 host;

	public ClearNewPasswordClickListener2(Dengluzuihou2 host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.memgtwx2.setText("");
	}
}
