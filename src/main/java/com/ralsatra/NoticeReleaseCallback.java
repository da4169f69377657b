package com.ralsatra;

import com.lormemex.zsq.net.lei.ServerCallback;

/** The notice switches reloaded as the settings screen closes: they are in LoginState, there is no screen to update. */
public class NoticeReleaseCallback implements ServerCallback {
    MainActivity host;

    public NoticeReleaseCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onFailed(Throwable error) {
        error.printStackTrace();
    }
}
