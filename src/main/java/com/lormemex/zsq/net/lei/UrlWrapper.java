package com.lormemex.zsq.net.lei;

import android.content.Context;

/** The app's own pages know the user by the token in their address: it is added while logged in. */
public class UrlWrapper {

    public static String wrap(Context context, String url) {
        if (!LoginState.isLoggedIn() || url.contains("token=")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "token=" + LoginState.getToken();
    }
}
