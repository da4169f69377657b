package com.ralsatra;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** Tabs of Wodeshouchang: remembers which page the delete button acts on. */
public class FavoritesTabSelectListener implements OnTabSelectListener {
	private final Wodeshouchang host;

	public FavoritesTabSelectListener(Wodeshouchang host) {
		this.host = host;
	}

	@Override
	public void onTabSelect(int position) {
		host.currentTab = position;
	}

	@Override
	public void onTabReselect(int position) {
	}
}
