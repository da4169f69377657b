package com.ralsatra;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Resend countdown of Dengluzuihou2 (message 99, once a second). */
public class CountdownHandler2 extends Handler {
	private final WeakReference<Dengluzuihou2> ref;

	public CountdownHandler2(Dengluzuihou2 host) {
		ref = new WeakReference<>(host);
	}

	@Override
	public void handleMessage(Message msg) {
		Dengluzuihou2 host = ref.get();
		if (host == null || msg.what != 99) {
			return;
		}
		if (host.mshengyu > 0) {
			host.chognxin.setText(host.mshengyu + "秒后重新发送");
			host.mshengyu--;
			host.bSendSms = false;
			sendEmptyMessageDelayed(99, 1000);
		} else {
			host.chognxin.setText("重新发送");
			host.bSendSms = true;
		}
	}
}
