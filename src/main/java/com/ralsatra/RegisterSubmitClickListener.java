package com.ralsatra;

import android.view.View;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.RegisterRequest;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsqdlb.util.PrefsUtil;

/** Submit on Dengluzuihou2: registers the phone of zhucepeizhi/shouji with the invite code zhucepeizhi/yaoping. */
public class RegisterSubmitClickListener implements View.OnClickListener, ServerCallback {
	private final Dengluzuihou2 host;

	public RegisterSubmitClickListener(Dengluzuihou2 host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (!host.isFormValid()) {
			DensityUtil.showMessage(host.shoujua.length() < 4 ? "请输入短信验证码" : "两次输入的密码需一致且不少于6位", host.yanzeing);
			return;
		}
		host.mDialog.show();
		new RegisterRequest(PrefsUtil.getString("zhucepeizhi", "shouji", ""), PrefsUtil.getString("zhucepeizhi", "yaoping", ""), host.memgtwx1str, host.shoujua, this);
	}

	@Override
	public void onSuccess(String response) {
		host.mDialog.dismiss();
		DensityUtil.showToast("注册成功");
		host.setResult(2);
		host.finish();
	}

	@Override
	public void onFailed(Throwable error) {
		host.mDialog.dismiss();
		DensityUtil.showMessage(error.getMessage(), host.yanzeing);
	}
}
