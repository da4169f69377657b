package com.ralsatra;

import android.text.Editable;
import android.view.View;

/** First password field of Dengluzuihou: keeps its text and shows its clear button. */
public class PhoneTextWatcher extends AfterTextChangedWatcher {
	private final Dengluzuihou host;

	public PhoneTextWatcher(Dengluzuihou host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		host.memgtwx1str = s.toString();
		host.queding1.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		host.refreshSubmitState();
	}
}
