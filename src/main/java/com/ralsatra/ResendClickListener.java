package com.ralsatra;

import android.view.View;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.SmsCodeRequest;
import com.lormemex.zsqdlb.util.PrefsUtil;

/** "重新发送" on Dengluzuihou: once the countdown is over, sends the SMS code again and restarts it. */
public class ResendClickListener implements View.OnClickListener, ServerCallback {
	private final Dengluzuihou host;

	public ResendClickListener(Dengluzuihou host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (!host.bSendSms) {
			return;
		}
		int type = host.wangji == 101 ? 2 : (host.wangji == 102 || host.wangji == 103) ? 3 : RegisterSmsSender.TYPE_REGISTER;
		new SmsCodeRequest(type, PrefsUtil.getString("zhucepeizhi", "shouji", ""), this);
		host.mshengyu = 60;
		host.mhandler.removeMessages(99);
		host.mhandler.sendEmptyMessage(99);
	}

	@Override
	public void onSuccess(String response) {
	}

	@Override
	public void onFailed(Throwable error) {
		DensityUtil.showMessage(error.getMessage(), host.yanzeing);
	}
}
