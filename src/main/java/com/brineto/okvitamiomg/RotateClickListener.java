package com.brineto.okvitamiomg;

import android.content.pm.ActivityInfo;
import android.view.View;

/** Switches the player between landscape and portrait. */
class RotateClickListener implements View.OnClickListener {
	final MainActivity activity;

	RotateClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.orientation == 1) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}
}
