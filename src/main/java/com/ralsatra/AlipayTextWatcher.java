package com.ralsatra;

import android.text.Editable;

/** Alipay account field of the bind panel of Wodetixian. */
public class AlipayTextWatcher extends AfterTextChangedWatcher {
	private final Wodetixian host;

	public AlipayTextWatcher(Wodetixian host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		host.accountText = s.toString();
		host.updateBindButton();
	}
}
