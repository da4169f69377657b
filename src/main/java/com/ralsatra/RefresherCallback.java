package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

/** Reload of the user and balance for Wodetixian. */
public class RefresherCallback implements ServerCallback {
	private final Wodetixian host;

	public RefresherCallback(Wodetixian host) {
		this.host = host;
	}

	@Override
	public void onSuccess(String response) {
		host.refreshBalance();
	}

	@Override
	public void onFailed(Throwable error) {
		DensityUtil.showToast(error.getMessage());
	}
}
