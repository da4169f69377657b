package com.ralsatra;

import android.view.View;

/** Back button of Wodetixianjilu: closes the screen. */
public class RecordsBackClickListener implements View.OnClickListener {
	private final Wodetixianjilu host;

	public RecordsBackClickListener(Wodetixianjilu host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
