package com.brineto.okvitamiomg;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/** Message 1 (HIDE_CONTROLER) hides the control bar, the play button and the title bar. */
class UiHandler extends Handler {
	final MainActivity activity;

	UiHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 1 || activity.controlsBar == null) {
			return;
		}
		activity.controlsBar.setVisibility(View.GONE);
		activity.playButton.setVisibility(View.GONE);
		activity.titleBar.setVisibility(View.GONE);
		activity.controlsShown = false;
	}
}
