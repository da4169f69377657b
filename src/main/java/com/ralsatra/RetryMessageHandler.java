package com.ralsatra;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Handler of Dengluyaoqing2: a message runs the code lookup again. */
public class RetryMessageHandler extends Handler {
	private final WeakReference<Dengluyaoqing2> ref;

	public RetryMessageHandler(Dengluyaoqing2 host) {
		ref = new WeakReference<>(host);
	}

	@Override
	public void handleMessage(Message msg) {
		Dengluyaoqing2 host = ref.get();
		if (host != null) {
			host.restoreInviteCode();
		}
	}
}
