package com.ralsatra;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/** SMS countdown of the bind panel of Wodetixian, once a second. */
public class TimerHandler extends Handler {
	private final WeakReference<Wodetixian> ref;

	public TimerHandler(Wodetixian host) {
		ref = new WeakReference<>(host);
	}

	@Override
	public void handleMessage(Message msg) {
		Wodetixian host = ref.get();
		if (host == null) {
			return;
		}
		if (host.countdown > 0) {
			host.sendCodeView.setText(host.countdown + "秒后重新获取");
			host.countdown--;
			host.canSendCode = false;
			sendEmptyMessageDelayed(0, 1000);
		} else {
			host.sendCodeView.setText("获取验证码");
			host.countdown = 60;
			host.canSendCode = true;
		}
	}
}
