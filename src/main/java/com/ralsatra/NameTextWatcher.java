package com.ralsatra;

import android.text.Editable;

/** Name field of the bind panel of Wodetixian. */
public class NameTextWatcher extends AfterTextChangedWatcher {
	private final Wodetixian host;

	public NameTextWatcher(Wodetixian host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		host.nameText = s.toString();
		host.updateBindButton();
	}
}
