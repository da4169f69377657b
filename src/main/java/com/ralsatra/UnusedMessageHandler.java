package com.ralsatra;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Handler of Dengluyaoqing that nothing sends to; it keeps only a weak reference. */
public class UnusedMessageHandler extends Handler {
	private final WeakReference<Dengluyaoqing> ref;

	public UnusedMessageHandler(Dengluyaoqing host) {
		ref = new WeakReference<>(host);
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
