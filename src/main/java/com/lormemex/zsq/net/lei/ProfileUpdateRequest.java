package com.lormemex.zsq.net.lei;

import org.json.JSONObject;

/** Saves the user's profile (the stored user with the edited fields); the saved user (the reply's data) replaces the one in LoginState. */
public class ProfileUpdateRequest implements ServerCallback {
	private final ServerCallback callback;

	public ProfileUpdateRequest(ServerCallback callback) {
		this.callback = callback;
	}

	public void send(String json) {
		ServerRequest.post("/v1/user/update", json, this);
	}

	@Override
	public void onSuccess(String response) {
		try {
			LoginState.saveUser(new JSONObject(response).getJSONObject("data"));
		} catch (Exception e) {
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
