package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;

/** Alipay account field of the bind panel of Wodetixian. */
public class AlipayTextWatcher implements TextWatcher {
	private final Wodetixian host;

	public AlipayTextWatcher(Wodetixian host) {
		this.host = host;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		host.accountText = s.toString();
		host.updateBindButton();
	}
}
