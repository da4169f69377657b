package com.ralsatra;

import android.text.Editable;
import android.view.View;

/** Second password field of Dengluzuihou2: keeps its text and shows its clear button. */
public class NewPasswordTextWatcher2 extends AfterTextChangedWatcher {
	private final Dengluzuihou2 host;

	public NewPasswordTextWatcher2(Dengluzuihou2 host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		host.memgtwx2str = s.toString();
		host.queding2.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		host.refreshSubmitState();
	}
}
