package com.ralsatra;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

/**
 * 验货精选's video page "分享": shares the item's title, price after coupon and picture link
 * through the phone's share sheet.
 */
public class VideoShareClickListener implements View.OnClickListener {
	Maixc.VideoPagerAdapter adapter;
	int position;

	public VideoShareClickListener(Maixc.VideoPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Maixc maixc = (Maixc) v.getContext();
		JSONObject item = maixc.liveVideoGoodsLoader.goodsData.items.get(position);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, item.optString("good_title") + " 券后 ¥" + item.optString("price_last_coupon") + "\n" + item.optString("good_main_image"));
		maixc.startActivity(Intent.createChooser(send, "分享"));
	}
}
