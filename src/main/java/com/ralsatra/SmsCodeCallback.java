package com.ralsatra;

import com.lormemex.zsq.net.lei.LoginState;

/** Answer to the password reset of Dengluzuihou: the server has ended the sessions, so the login kept here is forgotten. */
public class SmsCodeCallback extends BindCallback {

	public SmsCodeCallback(Dengluzuihou host) {
		super(host, "修改成功");
	}

	@Override
	public void onSuccess(String response) {
		LoginState.clearLogin();
		LoginState.clearProfile();
		super.onSuccess(response);
	}
}
