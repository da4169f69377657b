package com.ralsatra;

import android.view.View;

/** Clears the first password field of Dengluzuihou2. */
public class ClearPhoneClickListener2 implements View.OnClickListener {
	private final Dengluzuihou2 host;

	public ClearPhoneClickListener2(Dengluzuihou2 host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.memgtwx1.setText("");
	}
}
