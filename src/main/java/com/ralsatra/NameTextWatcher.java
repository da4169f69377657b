package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;

/** Name field of the bind panel of Wodetixian. */
public class NameTextWatcher implements TextWatcher {
	private final Wodetixian host;

	public NameTextWatcher(Wodetixian host) {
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
		host.nameText = s.toString();
		host.updateBindButton();
	}
}
