package com.ralsatra;

import android.view.View;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.SmsCodeRequest;

/** "获取验证码": sends the SMS code to the phone of the account, then counts 60 s down. */
public class SendCodeListener implements View.OnClickListener {
    Zhuxiao host;

    public SendCodeListener(Zhuxiao host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (!host.canSend) {
            return;
        }
        host.canSend = false;
        new SmsCodeRequest(3, LoginState.getPhone(), new ServerCallback() {
            @Override
            public void onSuccess(String response) {
                DensityUtil.showMessage("验证码已发送", host.yanzhengE);
                host.handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailed(Throwable error) {
                host.canSend = true;
                DensityUtil.showMessage(error.getMessage(), host.yanzhengE);
            }
        });
    }
}
