package com.ralsatra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.SmsCodeRequest;
import com.lormemex.zsqdlb.util.PrefsUtil;

/**
 * The step between the invite screens and Dengluzuihou: keeps the confirmed invite code under
 * zhucepeizhi/yaoping, sends the registration SMS to zhucepeizhi/shouji and opens the last step
 * for request 602.
 */
public class RegisterSmsSender implements ServerCallback {
	/** SMS type of a registration. */
	public static final int TYPE_REGISTER = 1;
	private final Activity host;
	private final LoadingDialog dialog;
	private final View form;
	private final View anchor;

	private RegisterSmsSender(Activity host, LoadingDialog dialog, View form, View anchor) {
		this.host = host;
		this.dialog = dialog;
		this.form = form;
		this.anchor = anchor;
	}

	public static void send(Activity host, LoadingDialog dialog, String invite, View form, View anchor) {
		PrefsUtil.putString("zhucepeizhi", "yaoping", invite);
		dialog.show();
		new SmsCodeRequest(TYPE_REGISTER, PrefsUtil.getString("zhucepeizhi", "shouji", ""), new RegisterSmsSender(host, dialog, form, anchor));
	}

	@Override
	public void onSuccess(String response) {
		dialog.dismiss();
		host.startActivityForResult(new Intent(host, Dengluzuihou.class), 602);
	}

	@Override
	public void onFailed(Throwable error) {
		dialog.dismiss();
		form.setVisibility(View.VISIBLE);
		DensityUtil.showMessage(error.getMessage(), anchor);
	}
}
