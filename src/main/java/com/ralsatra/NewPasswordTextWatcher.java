package com.ralsatra;

import android.text.Editable;
import android.view.View;

/** Second password field of Dengluzuihou: keeps its text and shows its clear button. */
public class NewPasswordTextWatcher extends AfterTextChangedWatcher {
	private final Dengluzuihou host;

	public NewPasswordTextWatcher(Dengluzuihou host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		host.memgtwx2str = s.toString();
		host.queding2.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		host.refreshSubmitState();
	}
}
