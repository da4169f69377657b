package com.brineto.okvitamiomg;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/** Message 1 shows the buffering circle and its text, message 2 hides them. */
class BufferingHandler extends Handler {
	final MainActivity activity;

	BufferingHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingIndicator == null) {
			return;
		}
		int visibility = msg.what == 1 ? View.VISIBLE : View.GONE;
		activity.loadingIndicator.setVisibility(visibility);
		activity.loadingText.setVisibility(visibility);
	}
}
