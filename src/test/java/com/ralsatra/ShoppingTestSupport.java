package com.ralsatra;

import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.net.NetCallback;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsqdlb.util.IdGenerator;
import com.ralsatra.server.TestServer;

/** Test help for the shopping screens: logging in at the server stand-in as its seeded user. */
class ShoppingTestSupport {

    static void login() throws Exception {
        final String[] reply = new String[1];
        String url = CipherUtil.getApiHost("/v1/user/login") + "?phone=13800000001&password=123456&timestamp=" + IdGenerator.generate(2);
        url += CipherUtil.sign(url);
        new HttpRequestTask(1, url, null, new String[0], new String[0], "utf-8", 5000, new NetCallback() {
            @Override
            public void onResponse(String response, String tag, int type) {
                reply[0] = response;
            }
        }, "GET", true);
        TestServer.await(() -> reply[0] != null);
        LoginState.saveLogin(reply[0]);
    }
}
