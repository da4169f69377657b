package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

/** Answer to the registration of Dengluzuihou; RegisterRequest has already logged the new user in. */
public class BindCallback implements ServerCallback {
	private final Dengluzuihou host;

	public BindCallback(Dengluzuihou host) {
		this.host = host;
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
