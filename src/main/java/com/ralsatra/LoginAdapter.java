package com.ralsatra;

import com.lormemex.zsq.common.LoginListener;

/** The about screen checks for no update itself, so it has nothing to do when told of one. */
public class LoginAdapter implements LoginListener {
    Banben host;

    public LoginAdapter(Banben host) {
        this.host = host;
    }

    @Override
    public void onUpdate(String version, String content, String url) {
    }
}
