package com.ralsatra;

import android.view.View;

import com.common.util.DensityUtil;

/** Confirm on Dengluyaoqing2: with a checked code, sends the registration SMS and opens the last step. */
public class InviteConfirmClickListener2 implements View.OnClickListener {
	private final Dengluyaoqing2 host;

	public InviteConfirmClickListener2(Dengluyaoqing2 host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (host.tyueqwxs) {
			RegisterSmsSender.send(host, host.mDialog, host.yiyuedx, host.dbj, host.shuru);
		} else {
			DensityUtil.showMessage("请输入正确邀请码", host.shuru);
		}
	}
}
