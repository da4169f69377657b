package com.ralsatra;

import android.view.View;

/** Selects or deselects the picture on show and tells the screen that opened the preview. */
class PreviewChooseClickListener implements View.OnClickListener {
	final Tuwenliulan activity;

	PreviewChooseClickListener(Tuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Tuwenliulan a = activity;
		if (a.currentIndex >= a.selectedList.size()) {
			return;
		}
		boolean chosen = !"1".equals(a.selectedList.get(a.currentIndex));
		a.selectedList.set(a.currentIndex, chosen ? "1" : "0");
		a.chooseButton.setCompoundDrawables(chosen ? a.selectedIcon : a.unselectedIcon, null, null, null);
		a.refreshSendButton();
		PreviewMessages.send(PreviewMessages.CHOOSE, a.currentIndex, a.selectedList);
	}
}
