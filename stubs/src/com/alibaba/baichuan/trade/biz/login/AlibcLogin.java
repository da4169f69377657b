// Stand-in for the Alibaba Baichuan (Taobao) login SDK, which no registry serves. A sign-in
// service is not rebuilt: this answers as a phone without Taobao, so nobody is signed in and
// showLogin ends in AlibcLoginCallback.onFailure.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Session session = new Session();

    /** The signed-in Taobao user; openId stays null while nobody is signed in. */
    public static class Session {
        public String openId;
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(-1, "Taobao is not installed");
            }
        });
    }
}
