package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerRequest;
import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/** "分类类别": the goods of a category whose text holds the sub-category, a page at a time as the list is scrolled. */
public class oku5206u7c7bu7c7bu522b extends ScrollView implements ServerCallback {
	private final String category;
	private final String subCategory;
	private final LinearLayout list;
	private final TextView footer;
	private int page = 0;
	private boolean loading = false;
	private boolean finished = false;

	public oku5206u7c7bu7c7bu522b(Context context, String category, String subCategory) {
		super(context);
		this.category = category == null ? "" : category;
		this.subCategory = subCategory;
		list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		addView(list, -1, -2);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setTextColor(Color.parseColor("#999999"));
		list.addView(footer, -1, DensityUtil.dp2px(40));
	}

	/** Loads the next page. */
	public void load() {
		if (loading || finished) {
			return;
		}
		loading = true;
		footer.setText("加载中…");
		ServerRequest.get("/v1/app/classify/getTbcGoods", "category_id=" + ServerRequest.encode(category) + "&keyword="
				+ ServerRequest.encode(subCategory) + "&offset=" + page * 20 + "&limit=20&", this);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (page > 0 && t + getHeight() >= list.getHeight()) {
			load();
		}
	}

	@Override
	public void onSuccess(String response) {
		loading = false;
		try {
			JSONArray data = new JSONObject(response).getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				list.addView(row(data.getJSONObject(i)), list.getChildCount() - 1);
			}
			page++;
			finished = data.length() < 20;
			footer.setText(list.getChildCount() == 1 ? "暂无商品" : finished ? "没有更多了" : "");
		} catch (Exception e) {
			e.printStackTrace();
			footer.setText("加载失败");
		}
	}

	@Override
	public void onFailed(Throwable error) {
		loading = false;
		footer.setText(error.getMessage());
	}

	private LinearLayout row(JSONObject item) {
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
