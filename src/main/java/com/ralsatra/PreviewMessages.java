package com.ralsatra;

import android.os.Handler;

/**
 * What the image preview (Tuwenliulan) tells the screen that opened it, through
 * Tuwenliulan.handler: what is the action, arg1 the picture's index, obj the "1"/"0" selection list.
 */
class PreviewMessages {
	static final int CHOOSE = 1;
	static final int SEND_SELECTED = 2;
	static final int SEND_CURRENT = 3;
	static final int POSTER = 4;

	static void send(int what, int index, Object selection) {
		Handler handler = Tuwenliulan.handler;
		if (handler != null) {
			handler.obtainMessage(what, index, 0, selection).sendToTarget();
		}
	}
}
