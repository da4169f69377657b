package com.ralsatra;

import android.text.TextWatcher;

/** A TextWatcher of the account screens' fields: only afterTextChanged does something. */
public abstract class AfterTextChangedWatcher implements TextWatcher {

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
