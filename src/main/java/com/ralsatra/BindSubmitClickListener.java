package com.ralsatra;

import android.view.View;

import com.common.util.DensityUtil;

/** Submit on Dengluzuihou: unbinds Alipay (103) or WeChat (102), resets the password (101) or registers. */
public class BindSubmitClickListener implements View.OnClickListener {
	private final Dengluzuihou host;

	public BindSubmitClickListener(Dengluzuihou host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (!host.isFormValid()) {
			DensityUtil.showMessage(host.shoujua.length() < 4 ? "请输入短信验证码" : "两次输入的密码需一致且不少于6位", host.yanzeing);
			return;
		}
		host.mDialog.show();
		if (host.wangji == 103) {
			host.api.unbindAlipay(host.shoujua);
		} else if (host.wangji == 102) {
			host.api.unbindWechat(host.shoujua);
		} else if (host.wangji == 101) {
			host.requestSmsCode();
		} else {
			host.submitBinding();
		}
	}
}
