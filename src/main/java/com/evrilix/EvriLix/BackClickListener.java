package com.evrilix.EvriLix;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final PubuTuwenliulan activity;

	BackClickListener(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
