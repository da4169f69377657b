package com.ralsatra;

import android.view.View;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.SmsCodeRequest;

/** "获取验证码" on Wode: sends the SMS code to the bound phone and starts the countdown. */
public class SendCodeClickListener implements View.OnClickListener, ServerCallback {
	private final Wode host;

	public SendCodeClickListener(Wode host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (!host.canSendCode) {
			return;
		}
		host.canSendCode = false;
		new SmsCodeRequest(3, LoginState.getPhone(), this);
		host.countdownSeconds = 60;
		host.countdownHandler.sendEmptyMessage(0);
	}

	@Override
	public void onSuccess(String response) {
	}

	@Override
	public void onFailed(Throwable error) {
		DensityUtil.showMessage(error.getMessage(), host.codeEdit);
	}
}
