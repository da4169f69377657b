package com.ralsatra;

/** A page of buyer comments: their pictures join the thumbnails, chosen. */
class CommentsCallback extends ItemInfoCallback {
	CommentsCallback(Shengcheng2 activity) {
		super(activity);
	}

	@Override
	void keep(String response) {
		activity.commentText = response;
	}
}
