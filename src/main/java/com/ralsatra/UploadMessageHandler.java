package com.ralsatra;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Brings the avatar upload's reply (obj = {body, tag}, arg1 = HTTP code) to Wode on the main thread. */
public class UploadMessageHandler extends Handler {
	private final WeakReference<Wode> ref;

	public UploadMessageHandler(Wode host) {
		super(Looper.getMainLooper());
		ref = new WeakReference<>(host);
	}

	@Override
	public void handleMessage(Message msg) {
		Wode host = ref.get();
		if (host != null) {
			String[] reply = (String[]) msg.obj;
			host.handleUploadResponse(reply[0], reply[1], msg.arg1);
		}
	}
}
