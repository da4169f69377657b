package com.evrilix.EvriLix;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.json.JSONObject;

/** A new page: its number, buyer and comment; the old page's video stops and the new one's starts. */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final PubuTuwenliulan activity;

	PageChangeListener(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		PubuTuwenliulan a = activity;
		JSONObject page = a.imageList.optJSONObject(position);
		a.currentIndex = position;
		a.titleText.setText(position + 1 + "/" + a.imageList.length());
		a.userNameText.setText("@ " + page.optString("userNick"));
		a.commentText.setText(page.optString("comment"));
		a.videoButton.setVisibility(page.optString("videoId").length() > 0 ? View.VISIBLE : View.GONE);
		a.lastPosition = a.currentPosition;
		a.currentPosition = position;
		a.shareHelper.release();
		if (a.videoFrameLayouts.get(a.lastPosition) != null) {
			a.videoFrameLayouts.get(a.lastPosition).setVisibility(View.VISIBLE);
		}
		a.handler.removeMessages(1);
		a.handler.sendEmptyMessage(1);
	}
}
