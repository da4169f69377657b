package com.evrilix.EvriLix;

import android.content.Intent;
import android.widget.Toast;
import android.view.View;

import com.ralsatra.Shengcheng;

import org.json.JSONObject;

/** Shares the item: its detail and the buyers' pictures go to the poster composer. */
class ShareClickListener implements View.OnClickListener {
	final PubuTuwenliulan activity;

	ShareClickListener(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PubuTuwenliulan a = activity;
		if (a.detailJsonCopy == null) {
			Toast.makeText(a, "获取资料中...", Toast.LENGTH_SHORT).show();
			a.detailLoader.load(a.goodsId, a.couponActivityId);
			return;
		}
		try {
			JSONObject data = a.detailJsonCopy.getJSONObject("data");
			JSONObject item = new JSONObject();
			item.put("types", 1);
			item.put("images", data.getJSONArray("small_images"));
			item.put("good_title", data.optString("title"));
			item.put("good_price", data.optString("price"));
			item.put("end_Price", data.optString("price_last_coupon"));
			item.put("coupon_price", data.optDouble("coupon_price", 0));
			item.put("tkl", data.optString("buy_tkl"));
			item.put("url", data.optString("buy_url"));
			item.put("xiaoliang", data.optString("moth_amount"));
			item.put("item_id", a.goodsId);
			item.put("activity_id", a.couponActivityId);
			item.put("fxje", a.itemJson.optString("buy_brokerage", "-1"));
			a.startActivity(new Intent(a, Shengcheng.class).putExtra("json", item.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
