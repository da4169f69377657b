package com.ralsatra;

import android.view.View;

/** "修改" on Wodetixian: opens the Alipay bind panel. */
public class AccountEditClickListener implements View.OnClickListener {
	private final Wodetixian host;

	public AccountEditClickListener(Wodetixian host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.bindContainer.setVisibility(View.VISIBLE);
		host.mainLayout.setVisibility(View.GONE);
		host.fillBindForm();
	}
}
