package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;

/** Amount field of Wodetixian. */
public class AmountTextWatcher implements TextWatcher {
	private final Wodetixian host;

	public AmountTextWatcher(Wodetixian host) {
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
		host.amountText = s.toString();
		host.updateSubmitButton();
	}
}
