package com.ralsatra;

import android.view.View;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.SmsCodeRequest;
import com.lormemex.zsqdlb.util.PrefsUtil;

/** "重新发送" on Dengluzuihou2: once the countdown is over, sends the SMS code again and restarts it. */
public class ResendClickListener2 implements View.OnClickListener, ServerCallback {
	private final Dengluzuihou2 host;

	public ResendClickListener2(Dengluzuihou2 host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (!host.bSendSms) {
			return;
		}
		int type = RegisterSmsSender.TYPE_REGISTER;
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
