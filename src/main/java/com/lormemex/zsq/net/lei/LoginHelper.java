package com.lormemex.zsq.net.lei;

import org.json.JSONException;
import org.json.JSONObject;

/** Account calls of the login screens: phone login, and unbinding WeChat or Alipay with an SMS code. */
public class LoginHelper {
	public interface Callback {
		void onLoginSuccess(String message);

		void onLoginFailed(String message);

		void onUnbindSuccess(String message);

		void onUnbindFailed(String message);
	}

	private final Callback callback;

	public LoginHelper(Callback callback) {
		this.callback = callback;
	}

	public void login(String phone, String password) {
		new LoginRequest(null, new ServerCallback() {
			@Override
			public void onSuccess(String response) {
				callback.onLoginSuccess("登录成功");
			}

			@Override
			public void onFailed(Throwable error) {
				callback.onLoginFailed(error.getMessage());
			}
		}).login(phone, password);
	}

	public void unbindWechat(String smsCode) {
		unbind("wechat", smsCode);
	}

	public void unbindAlipay(String smsCode) {
		unbind("alipay", smsCode);
	}

	private void unbind(String kind, String smsCode) {
		try {
			ServerRequest.post("/v1/user/unbind", new JSONObject().put("kind", kind).put("msgcode", smsCode).toString(),
					new ServerCallback() {
						@Override
						public void onSuccess(String response) {
							callback.onUnbindSuccess("解绑成功");
						}

						@Override
						public void onFailed(Throwable error) {
							callback.onUnbindFailed(error.getMessage());
						}
					});
		} catch (JSONException e) {
			callback.onUnbindFailed(e.getMessage());
		}
	}
}
