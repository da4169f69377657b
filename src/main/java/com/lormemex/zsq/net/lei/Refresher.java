package com.lormemex.zsq.net.lei;

import org.json.JSONObject;

/** Reloads the logged-in user and balance from the server; the user goes to LoginState, the whole reply stays here. */
public class Refresher implements ServerCallback {
	private final ServerCallback callback;
	private JSONObject response = new JSONObject();
	private boolean loading = false;

	public Refresher(ServerCallback callback) {
		this.callback = callback;
	}

	/** Forgets the last reply. */
	public void reset() {
		response = new JSONObject();
	}

	public void load() {
		if (loading) {
			return;
		}
		loading = true;
		ServerRequest.get("/v1/user/info", "", this);
	}

	public JSONObject getResponse() {
		return response;
	}

	@Override
	public void onSuccess(String reply) {
		loading = false;
		try {
			response = new JSONObject(reply);
			LoginState.saveUser(response.getJSONObject("data").getJSONObject("user"));
		} catch (Exception e) {
			callback.onFailed(e);
			return;
		}
		callback.onSuccess(reply);
	}

	@Override
	public void onFailed(Throwable error) {
		loading = false;
		callback.onFailed(error);
	}
}
