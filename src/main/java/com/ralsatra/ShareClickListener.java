package com.ralsatra;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

/**
 * A share button: the older composer's share buttons (a second tap within a second is ignored),
 * the browser's bottom bar "分享", which opens the item of the page in Taobao, or 验货精选's video
 * page "分享", which shares the item's title, price after coupon and picture link through the
 * phone's share sheet.
 */
public class ShareClickListener implements View.OnClickListener {
	final Shengcheng2 activity;
	final Liulanqi host;
	Maixc.VideoPagerAdapter adapter;
	int position;

	ShareClickListener(Shengcheng2 activity) {
		this.activity = activity;
		this.host = null;
	}

	public ShareClickListener(Liulanqi host) {
		this.activity = null;
		this.host = host;
	}

	public ShareClickListener(Maixc.VideoPagerAdapter adapter, int position) {
		this.activity = null;
		this.host = null;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter != null) {
			Maixc maixc = (Maixc) v.getContext();
			JSONObject item = maixc.liveVideoGoodsLoader.goodsData.items.get(position);
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, item.optString("good_title") + " 券后 ¥" + item.optString("price_last_coupon") + "\n" + item.optString("good_main_image"));
			maixc.startActivity(Intent.createChooser(send, "分享"));
			return;
		}
		if (host != null) {
			host.shareToNote();
			return;
		}
		long now = System.currentTimeMillis();
		if (now - activity.lastClickTime < 1000) {
			return;
		}
		activity.lastClickTime = now;
		activity.fenxiang(v);
	}
}
