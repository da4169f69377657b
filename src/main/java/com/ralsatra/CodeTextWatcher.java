package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;

/** SMS-code field of Dengluzuihou. */
public class CodeTextWatcher implements TextWatcher {
	private final Dengluzuihou host;

	public CodeTextWatcher(Dengluzuihou host) {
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
