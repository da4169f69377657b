package com.brineto.okvitamiomg;

import android.view.View;

/** The title bar's back button keeps the position, stops and closes the player. */
class BackClickListener implements View.OnClickListener {
	final MainActivity activity;

	BackClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.savePositionAndStop();
		activity.finish();
	}
}
