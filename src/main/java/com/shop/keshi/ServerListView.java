package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The account pages' lists from the server: rows over a footer that tells the list's state. A paged list
 * asks for its next page of 20 (loadMore) when it is scrolled to its end.
 */
public abstract class ServerListView extends ScrollView implements ServerCallback {
	protected final LinearLayout list;
	protected final TextView footer;
	private final String emptyText;
	protected int page = 0;
	protected boolean loading = false;
	protected boolean finished = false;

	protected ServerListView(Context context, String emptyText) {
		super(context);
		this.emptyText = emptyText;
		list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		addView(list, -1, -2);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setTextColor(Color.parseColor("#999999"));
		list.addView(footer, -1, DensityUtil.dp2px(40));
	}

	/** Asks the server for a page of the list, 0 the first; the reply comes to this list. */
	protected abstract void request(int page);

	protected abstract View row(JSONObject item);

	/** Loads the next page. */
	protected void loadMore() {
		if (loading || finished) {
			return;
		}
		loading = true;
		footer.setText("加载中…");
		request(page);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (page > 0 && t + getHeight() >= list.getHeight()) {
			loadMore();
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
			footer.setText(list.getChildCount() == 1 ? emptyText : finished ? "没有更多了" : "");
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
}
