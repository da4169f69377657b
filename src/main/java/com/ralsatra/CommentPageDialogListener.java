package com.ralsatra;

import com.shop.keshi.PriceDialog;

/** The page number typed into the comment-page box fetches that page's buyer pictures. */
class CommentPageDialogListener implements PriceDialog.Button2Callback {
	final Shengcheng2 activity;

	CommentPageDialogListener(Shengcheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void backString(boolean ok, String page) {
		if (ok && page.trim().length() > 0) {
			activity.fetchComments(page.trim());
		}
	}
}
