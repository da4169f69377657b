package com.ralsatra;

import android.view.View;

/** The poster's check box takes it into the share or out of it. */
class BigPicCheckClickListener implements View.OnClickListener {
	final Shengcheng activity;

	BigPicCheckClickListener(Shengcheng activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gridAdapter.bigPicSelected = !activity.gridAdapter.bigPicSelected;
		activity.updateCheckBox();
		activity.onItemsChanged();
	}
}
