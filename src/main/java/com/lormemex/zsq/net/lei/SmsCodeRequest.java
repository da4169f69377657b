package com.lormemex.zsq.net.lei;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to send an SMS code to a phone; the constructor sends the request. Type 1 is a
 * registration (the phone must be new), 2 a password reset and 3 a check of the logged-in user's
 * own phone (both need a registered phone).
 */
public class SmsCodeRequest {

	public SmsCodeRequest(int type, String phone, ServerCallback callback) {
		try {
			ServerRequest.post("/v1/user/sendSms", new JSONObject().put("type", type).put("phone", phone).toString(), callback);
		} catch (JSONException e) {
			callback.onFailed(e);
		}
	}
}
