package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONObject;

/** The cancellation of the account: once done the login is forgotten and the screen closes. */
public class CancelAccountCallback implements ServerCallback {
    Zhuxiao host;

    public CancelAccountCallback(Zhuxiao host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String response) {
        host.dialog1.dismiss();
        LoginState.clearLogin();
        LoginState.clearProfile();
        try {
            DensityUtil.showToast(new JSONObject(response).getJSONObject("info").optString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        host.setResult(android.app.Activity.RESULT_OK);
        host.finish();
    }

    @Override
    public void onFailed(Throwable error) {
        host.dialog1.dismiss();
        DensityUtil.showMessage(error.getMessage(), host.yanzhengE);
    }
}
