package com.lormemex.zsq.net.lei;

import org.json.JSONException;
import org.json.JSONObject;

/** Registers a phone with an invite code, a password and the SMS code; the new user is logged in. */
public class RegisterRequest implements ServerCallback {
	private final ServerCallback callback;

	public RegisterRequest(String phone, String inviteCode, String password, String smsCode, ServerCallback callback) {
		this.callback = callback;
		try {
			ServerRequest.post("/v1/user/register", new JSONObject().put("phone", phone).put("invite_code", inviteCode)
					.put("password", password).put("msgcode", smsCode).toString(), this);
		} catch (JSONException e) {
			callback.onFailed(e);
		}
	}

	@Override
	public void onSuccess(String response) {
		try {
			LoginState.saveLogin(response);
		} catch (JSONException e) {
			callback.onFailed(e);
			return;
		}
		callback.onSuccess(response);
	}

	@Override
	public void onFailed(Throwable error) {
		callback.onFailed(error);
	}
}
