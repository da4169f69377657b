package com.ralsatra;

import android.view.View;

/** Back button of Wodeshouchang: closes the screen. */
public class FavoritesBackClickListener implements View.OnClickListener {
	private final Wodeshouchang host;

	public FavoritesBackClickListener(Wodeshouchang host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}
}
