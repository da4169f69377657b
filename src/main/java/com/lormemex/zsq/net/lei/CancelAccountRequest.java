package com.lormemex.zsq.net.lei;

import org.json.JSONException;
import org.json.JSONObject;

/** Cancels the logged-in account, proven by the SMS code sent to its phone; sent when made. */
public class CancelAccountRequest {

    public CancelAccountRequest(String code, ServerCallback callback) {
        try {
            ServerRequest.post("/v1/user/cancel", new JSONObject().put("msgcode", code).toString(), callback);
        } catch (JSONException e) {
            callback.onFailed(e);
        }
    }
}
