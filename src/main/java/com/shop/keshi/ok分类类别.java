package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerRequest;

import org.json.JSONObject;

/** "分类类别": the goods of a category whose text holds the sub-category, a page at a time as the list is scrolled. */
public class ok分类类别 extends ServerListView {
	private final String category;
	private final String subCategory;

	public ok分类类别(Context context, String category, String subCategory) {
		super(context, "暂无商品");
		this.category = category == null ? "" : category;
		this.subCategory = subCategory;
	}

	/** Loads the next page. */
	public void load() {
		loadMore();
	}

	@Override
	protected void request(int page) {
		ServerRequest.get("/v1/app/classify/getTbcGoods", "category_id=" + ServerRequest.encode(category) + "&keyword="
				+ ServerRequest.encode(subCategory) + "&offset=" + page * 20 + "&limit=20&", this);
	}

	@Override
	protected LinearLayout row(JSONObject item) {
		LinearLayout row = new LinearLayout(getContext());
		row.setGravity(Gravity.CENTER_VERTICAL);
		int pad = DensityUtil.dp2px(10);
		row.setPadding(pad, pad, pad, pad);
		ImageView image = new ImageView(getContext());
		Glide.with(getContext()).load(item.optString("main_image")).into(image);
		row.addView(image, DensityUtil.dp2px(80), DensityUtil.dp2px(80));
		TextView title = new TextView(getContext());
		title.setText(item.optString("title") + "\n¥" + item.optString("price_last_coupon"));
		title.setTextColor(Color.parseColor("#333333"));
		title.setPadding(pad, 0, pad, 0);
		row.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
		return row;
	}
}
