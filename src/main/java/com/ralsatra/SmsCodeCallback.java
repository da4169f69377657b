package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

/** Answer to the password reset of Dengluzuihou. */
public class SmsCodeCallback implements ServerCallback {
	private final Dengluzuihou host;

	public SmsCodeCallback(Dengluzuihou host) {
		this.host = host;
	}

	@Override
	public void onSuccess(String response) {
		host.mDialog.dismiss();
		DensityUtil.showToast("修改成功");
		host.setResult(2);
		host.finish();
	}

	@Override
	public void onFailed(Throwable error) {
		host.mDialog.dismiss();
		DensityUtil.showMessage(error.getMessage(), host.yanzeing);
	}
}
