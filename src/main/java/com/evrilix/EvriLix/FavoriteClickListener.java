package com.evrilix.EvriLix;

import android.view.View;

import com.lormemex.zsq.data.FavoriteManager;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the item among the favourites or takes it out. */
class FavoriteClickListener implements View.OnClickListener {
	final PubuTuwenliulan activity;

	FavoriteClickListener(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PubuTuwenliulan a = activity;
		if (a.goodsId.length() == 0) {
			return;
		}
		FavoriteManager favorites = FavoriteManager.getInstance(a);
		if (favorites.contains(a.goodsId)) {
			favorites.remove(a.goodsId);
			a.setFavoriteState(false);
			return;
		}
		try {
			JSONObject item = a.detailJson != null ? a.detailJson.getJSONObject("data") : new JSONObject();
			item.put("good_item_id", a.goodsId);
			item.put("coupon_activity_id", a.couponActivityId);
			favorites.add(item);
			a.setFavoriteState(true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
