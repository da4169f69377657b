package com.ralsatra;

import android.text.Editable;
import android.view.View;

/** First password field of Dengluzuihou2: keeps its text and shows its clear button. */
public class PhoneTextWatcher2 extends AfterTextChangedWatcher {
	private final Dengluzuihou2 host;

	public PhoneTextWatcher2(Dengluzuihou2 host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		host.memgtwx1str = s.toString();
		host.queding1.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		host.refreshSubmitState();
	}
}
