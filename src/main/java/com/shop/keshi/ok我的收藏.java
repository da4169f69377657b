package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.util.DensityUtil;
import com.lormemex.zsq.data.FavoriteManager;

import java.util.List;

import org.json.JSONObject;

/**
 * "我的收藏": the goods the item screens keep on the phone (FavoriteManager), of one kind
 * ("1" favourites, "2" footprints).
 * In edit mode each row gets a delete button.
 */
public class ok我的收藏 extends ServerListView {
	private final String type;
	private boolean editing = false;

	public ok我的收藏(Context context, String type) {
		super(context, "暂无记录");
		this.type = type;
	}

	public void loadData() {
		footer.setText("加载中…");
		request(0);
	}

	@Override
	protected void request(int page) {
		FavoriteManager favorites = FavoriteManager.getInstance(getContext());
		List<JSONObject> data = type.equals("1") ? favorites.getFavorites() : favorites.getFootprints();
		list.removeViews(0, list.getChildCount() - 1);
		for (int i = 0; i < data.size(); i++) {
			list.addView(row(data.get(i)), i);
		}
		footer.setText(data.isEmpty() ? "暂无记录" : "");
	}

	/** Switches edit mode, in which a row's delete button removes it from the phone. */
	public boolean toggleEditing() {
		editing = !editing;
		for (int i = 0; i < list.getChildCount() - 1; i++) {
			list.getChildAt(i).findViewWithTag("delete").setVisibility(editing ? View.VISIBLE : View.GONE);
		}
		return editing;
	}

	@Override
	protected View row(final JSONObject item) {
		final LinearLayout row = new LinearLayout(getContext());
		row.setGravity(Gravity.CENTER_VERTICAL);
		int pad = DensityUtil.dp2px(10);
		row.setPadding(pad, pad, pad, pad);
		ImageView image = new ImageView(getContext());
		Glide.with(getContext()).load(item.optString("main_image")).into(image);
		row.addView(image, DensityUtil.dp2px(60), DensityUtil.dp2px(60));
		TextView title = new TextView(getContext());
		title.setText(item.optString("title") + "\n¥" + item.optString("price"));
		title.setTextColor(Color.parseColor("#333333"));
		title.setPadding(pad, 0, pad, 0);
		row.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
		TextView delete = new TextView(getContext());
		delete.setTag("delete");
		delete.setText("删除");
		delete.setTextColor(Color.parseColor("#E8453C"));
		delete.setVisibility(editing ? View.VISIBLE : View.GONE);
		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FavoriteManager favorites = FavoriteManager.getInstance(getContext());
				if (type.equals("1")) {
					favorites.remove(item.optString("good_item_id"));
				} else {
					favorites.removeFootprint(item.optString("good_item_id"));
				}
				list.removeView(row);
			}
		});
		row.addView(delete);
		return row;
	}
}
