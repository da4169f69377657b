package com.ralsatra;

import android.text.Editable;

/** Amount field of Wodetixian. */
public class AmountTextWatcher extends AfterTextChangedWatcher {
	private final Wodetixian host;

	public AmountTextWatcher(Wodetixian host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		host.amountText = s.toString();
		host.updateSubmitButton();
	}
}
