package com.brineto.okvitamiomg;

import android.view.View;

/** A tap on the control layer shows or hides the controls. */
class ControlsClickListener implements View.OnClickListener {
	final MainActivity activity;

	ControlsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setControlsShown(!activity.controlsShown);
	}
}
