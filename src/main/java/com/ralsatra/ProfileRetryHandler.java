package com.ralsatra;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Handler of Wode that nothing sends to; it keeps only a weak reference. */
public class ProfileRetryHandler extends Handler {
	private final WeakReference<Wode> ref;

	public ProfileRetryHandler(Wode host) {
		ref = new WeakReference<>(host);
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
