package com.ralsatra;

import android.view.View;

/** Save button on Wode. */
public class SubmitClickListener implements View.OnClickListener {
	private final Wode host;

	public SubmitClickListener(Wode host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.submitForm();
	}
}
