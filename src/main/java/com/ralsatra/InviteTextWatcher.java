package com.ralsatra;

import android.text.Editable;

/** Looks a typed invite code up once it has 6 characters. */
public class InviteTextWatcher extends AfterTextChangedWatcher {
	private final Dengluyaoqing host;

	public InviteTextWatcher(Dengluyaoqing host) {
		this.host = host;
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
			new InviteQueryCallback(host).onFailed("");
		}
	}
}
