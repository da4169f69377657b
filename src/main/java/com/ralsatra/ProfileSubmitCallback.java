package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

/** Answer to Wode's profile save; ProfileUpdateRequest has already stored the new user. */
public class ProfileSubmitCallback implements ServerCallback {
	private final Wode host;

	public ProfileSubmitCallback(Wode host) {
		this.host = host;
	}

	@Override
	public void onSuccess(String response) {
		host.loader.dismiss();
		DensityUtil.showToast("保存成功");
		host.finish();
	}

	@Override
	public void onFailed(Throwable error) {
		host.loader.dismiss();
		DensityUtil.showToast(error.getMessage());
	}
}
