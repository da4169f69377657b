package com.ralsatra;

import android.text.Editable;

/** SMS-code field of Dengluzuihou. */
public class CodeTextWatcher extends AfterTextChangedWatcher {
	private final Dengluzuihou host;

	public CodeTextWatcher(Dengluzuihou host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		host.shoujua = s.toString();
		host.refreshSubmitState();
	}
}
