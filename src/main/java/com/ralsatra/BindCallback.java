package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

/** Answer to the registration of Dengluzuihou; RegisterRequest has already logged the new user in. */
public class BindCallback implements ServerCallback {
	private final Dengluzuihou host;
	private final String doneMessage;

	public BindCallback(Dengluzuihou host) {
		this(host, "注册成功");
	}

	protected BindCallback(Dengluzuihou host, String doneMessage) {
		this.host = host;
		this.doneMessage = doneMessage;
	}

	@Override
	public void onSuccess(String response) {
		host.mDialog.dismiss();
		DensityUtil.showToast(doneMessage);
		host.setResult(2);
		host.finish();
	}

	@Override
	public void onFailed(Throwable error) {
		host.mDialog.dismiss();
		DensityUtil.showMessage(error.getMessage(), host.yanzeing);
	}
}
