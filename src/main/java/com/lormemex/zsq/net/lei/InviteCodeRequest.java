package com.lormemex.zsq.net.lei;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up who owns an invite code. The argument is the code itself or a link / install data
 * carrying it as "invitestr"; the constructor sends the request.
 */
public class InviteCodeRequest implements ServerCallback {
	public interface Callback {
		void onInviter(String code, String avatar, String name);

		void onFailed(String message);
	}

	private final Callback callback;

	public InviteCodeRequest(String codeOrLink, Callback callback) {
		this.callback = callback;
		String code = codeOrLink;
		if (codeOrLink.contains("invitestr=")) {
			String param = Uri.parse(codeOrLink).getQueryParameter("invitestr");
			code = param == null ? "" : param;
		}
		ServerRequest.get("/v1/user/invite", "code=" + ServerRequest.encode(code) + "&", this);
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject data = new JSONObject(response).getJSONObject("data");
			callback.onInviter(data.getString("code"), data.optString("avatar"), data.optString("nickname"));
		} catch (JSONException e) {
			callback.onFailed("请输入正确邀请码");
		}
	}

	@Override
	public void onFailed(Throwable error) {
		callback.onFailed(error.getMessage());
	}
}
