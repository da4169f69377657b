package com.lormemex.zsq.net.lei;

import org.json.JSONException;
import org.json.JSONObject;

/** Saves the user's profile (the stored user with the edited fields); the saved user (the reply's data) replaces the one in LoginState. */
public class ProfileUpdateRequest extends UserReplyCallback {
	public ProfileUpdateRequest(ServerCallback callback) {
		super(callback);
	}

	public void send(String json) {
		ServerRequest.post("/v1/user/update", json, this);
	}

	@Override
	protected void save(String response) throws JSONException {
		LoginState.saveUser(new JSONObject(response).getJSONObject("data"));
	}
}
