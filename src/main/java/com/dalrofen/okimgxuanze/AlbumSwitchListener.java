package com.dalrofen.okimgxuanze;

import android.view.View;

/** The album name opens or closes the album list. */
class AlbumSwitchListener implements View.OnClickListener {
	final MainActivity activity;

	AlbumSwitchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.albumList.setVisibility(activity.albumList.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
	}
}
