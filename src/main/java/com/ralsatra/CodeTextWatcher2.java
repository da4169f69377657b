package com.ralsatra;

import android.text.Editable;

/** SMS-code field of Dengluzuihou2. */
public class CodeTextWatcher2 extends AfterTextChangedWatcher {
	private final Dengluzuihou2 host;

	public CodeTextWatcher2(Dengluzuihou2 host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		host.shoujua = s.toString();
		host.refreshSubmitState();
	}
}
