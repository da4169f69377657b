package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Second password field of Dengluzuihou: keeps its text and shows its clear button. */
public class NewPasswordTextWatcher implements TextWatcher {
	private final Dengluzuihou host;

	public NewPasswordTextWatcher(Dengluzuihou host) {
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
		host.memgtwx2str = s.toString();
		host.queding2.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		host.refreshSubmitState();
	}
}
