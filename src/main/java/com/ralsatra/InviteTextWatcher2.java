package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;

/** Looks a typed invite code up once it has 6 characters. */
public class InviteTextWatcher2 implements TextWatcher {
	private final Dengluyaoqing2 host;

	public InviteTextWatcher2(Dengluyaoqing2 host) {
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
		String code = s.toString();
		if (code.equals(host.yiyuedx) && host.tyueqwxs) {
			return;
		}
		if (code.length() >= 6) {
			host.queryInviteCode(code);
		} else {
			new InviteQueryCallback2(host).onFailed("");
		}
	}
}
