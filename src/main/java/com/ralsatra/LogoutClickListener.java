package com.ralsatra;

import android.view.View;

import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.taobao.TaobaoAuth;
import com.lormemex.zsqdlb.util.PrefsUtil;

/** "退出登录": forgets the login (and the Taobao one), then closes settings. */
public class LogoutClickListener implements View.OnClickListener {
    MainActivity host;

    public LogoutClickListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        LoginState.clearLogin();
        LoginState.clearProfile();
        PrefsUtil.putString("zhucepeizhi", "xixni", "");
        TaobaoAuth.logout(host, new LogoutCallback(host));
        host.finish();
    }
}
