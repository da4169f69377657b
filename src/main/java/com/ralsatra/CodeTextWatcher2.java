package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;

/** SMS-code field of Dengluzuihou2. */
public class CodeTextWatcher2 implements TextWatcher {
	private final Dengluzuihou2 host;

	public CodeTextWatcher2(Dengluzuihou2 host) {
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
		host.shoujua = s.toString();
		host.refreshSubmitState();
	}
}
