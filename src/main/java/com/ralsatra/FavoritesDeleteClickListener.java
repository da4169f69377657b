package com.ralsatra;

import android.view.View;

/** Top-right button of Wodeshouchang: switches delete mode on the page shown. */
public class FavoritesDeleteClickListener implements View.OnClickListener {
	private final Wodeshouchang host;

	public FavoritesDeleteClickListener(Wodeshouchang host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		(host.currentTab == 0 ? host.favoritesPage : host.trackPage).toggleEditing();
	}
}
