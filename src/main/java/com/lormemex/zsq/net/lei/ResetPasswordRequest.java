package com.lormemex.zsq.net.lei;

import org.json.JSONException;
import org.json.JSONObject;

/** Sets a new password for a phone, proven by the SMS code sent to it. */
public class ResetPasswordRequest {

	public ResetPasswordRequest(String phone, String smsCode, String newPassword, ServerCallback callback) {
		try {
			ServerRequest.post("/v1/user/resetPassword", new JSONObject().put("phone", phone).put("msgcode", smsCode)
					.put("password", newPassword).toString(), callback);
		} catch (JSONException e) {
			callback.onFailed(e);
		}
	}
}
