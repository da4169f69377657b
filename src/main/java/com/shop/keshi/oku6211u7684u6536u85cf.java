package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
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

/**
 * "我的收藏": the goods the user keeps on the server, of one kind ("1" favourites, "2" footprints).
 * In edit mode each row gets a delete button.
 */
public class oku6211u7684u6536u85cf extends ScrollView implements ServerCallback {
	private final String type;
	private final LinearLayout list;
	private final TextView footer;
	private boolean editing = false;

	public oku6211u7684u6536u85cf(Context context, String type) {
		super(context);
		this.type = type;
		list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		addView(list, -1, -2);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setTextColor(Color.parseColor("#999999"));
		list.addView(footer, -1, DensityUtil.dp2px(40));
	}

	public void loadData() {
		footer.setText("加载中…");
		ServerRequest.get("/v1/user/favorites", "type=" + type + "&", this);
	}

	/** Switches edit mode, in which a row's delete button removes it from the server. */
	public boolean toggleEditing() {
		editing = !editing;
		for (int i = 0; i < list.getChildCount() - 1; i++) {
			list.getChildAt(i).findViewWithTag("delete").setVisibility(editing ? View.VISIBLE : View.GONE);
		}
		return editing;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONArray data = new JSONObject(response).getJSONArray("data");
			list.removeViews(0, list.getChildCount() - 1);
			for (int i = 0; i < data.length(); i++) {
				list.addView(row(data.getJSONObject(i)), i);
			}
			footer.setText(data.length() == 0 ? "暂无记录" : "");
		} catch (Exception e) {
			e.printStackTrace();
			footer.setText("加载失败");
		}
	}

	@Override
	public void onFailed(Throwable error) {
		footer.setText(error.getMessage());
	}

	private View row(final JSONObject item) {
		final LinearLayout row = new LinearLayout(getContext());
		row.setGravity(Gravity.CENTER_VERTICAL);
		int pad = DensityUtil.dp2px(10);
		row.setPadding(pad, pad, pad, pad);
		ImageView image = new ImageView(getContext());
		Glide.with(getContext()).load(item.optString("image")).into(image);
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
				ServerRequest.post("/v1/user/favorites/delete", "{\"type\":\"" + type + "\",\"id\":\"" + item.optString("id") + "\"}", new ServerCallback() {
					@Override
					public void onSuccess(String response) {
						list.removeView(row);
					}

					@Override
					public void onFailed(Throwable error) {
						DensityUtil.showToast(error.getMessage());
					}
				});
			}
		});
		row.addView(delete);
		return row;
	}
}
