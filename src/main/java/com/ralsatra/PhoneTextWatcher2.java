package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** First password field of Dengluzuihou2: keeps its text and shows its clear button. */
public class PhoneTextWatcher2 implements TextWatcher {
	private final Dengluzuihou2 host;

	public PhoneTextWatcher2(Dengluzuihou2 host) {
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
		host.memgtwx1str = s.toString();
		host.queding1.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		host.refreshSubmitState();
	}
}
