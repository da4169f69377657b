package com.dalrofen.okimgxuanze;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MainActivity activity;

	BackClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
