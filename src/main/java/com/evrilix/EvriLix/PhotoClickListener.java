package com.evrilix.EvriLix;

import android.view.View;

/** A tap on a page shows or hides the bottom bar. */
class PhotoClickListener implements View.OnClickListener {
	final PubuTuwenliulan activity;

	PhotoClickListener(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bottomBar.setVisibility(activity.bottomBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
