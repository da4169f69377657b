package com.dalrofen.okimgxuanze;

import android.view.View;

/** The title bar's done button confirms the choice like the bottom button. */
class MoreClickListener implements View.OnClickListener {
	final MainActivity activity;

	MoreClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ChangeClickListener.confirm(activity);
	}
}
