package com.ralsatra;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/** SMS countdown of Wode, once a second. */
public class CodeCountdownHandler extends Handler {
	private final WeakReference<Wode> ref;

	public CodeCountdownHandler(Wode host) {
		ref = new WeakReference<>(host);
	}

	@Override
	public void handleMessage(Message msg) {
		Wode host = ref.get();
		if (host == null) {
			return;
		}
		if (host.countdownSeconds > 0) {
			host.codeSendButton.setText(host.countdownSeconds + "秒后重新获取");
			host.countdownSeconds--;
			sendEmptyMessageDelayed(0, 1000);
		} else {
			host.codeSendButton.setText("获取验证码");
			host.canSendCode = true;
		}
	}
}
