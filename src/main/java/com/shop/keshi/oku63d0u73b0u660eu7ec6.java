package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerRequest;
import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * "提现明细": the user's withdrawals, newest first, a page at a time; statusQuery ("", "status=0&",
 * ...) narrows them to one state. The next page loads when the list is scrolled to its end.
 */
public class oku63d0u73b0u660eu7ec6 extends ScrollView implements ServerCallback {
	private static final String[] STATES = {"未审核", "已打款", "已拒绝"};
	private final String statusQuery;
	private final LinearLayout list;
	private final TextView footer;
	private int page = 0;
	private boolean loading = false;
	private boolean finished = false;

	public oku63d0u73b0u660eu7ec6(Context context, String statusQuery) {
		super(context);
		this.statusQuery = statusQuery;
		list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		addView(list, -1, -2);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setTextColor(Color.parseColor("#999999"));
		list.addView(footer, -1, DensityUtil.dp2px(40));
	}

	/** Loads the list again from its first page. */
	public void load() {
		if (loading) {
			return;
		}
		page = 0;
		finished = false;
		list.removeViews(0, list.getChildCount() - 1);
		loadMore();
	}

	private void loadMore() {
		if (loading || finished) {
			return;
		}
		loading = true;
		footer.setText("加载中…");
		ServerRequest.get("/v1/user/withdrawList", statusQuery + "page=" + (page + 1) + "&", this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A page the pager shows after a swipe loads itself.
		if (page == 0 && !loading) {
			load();
		}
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
			footer.setText(list.getChildCount() == 1 ? "暂无记录" : finished ? "没有更多了" : "");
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
		row.setOrientation(LinearLayout.VERTICAL);
		int pad = DensityUtil.dp2px(12);
		row.setPadding(pad, pad, pad, pad);
		TextView amount = new TextView(getContext());
		int state = item.optInt("status");
		amount.setText("提现 " + item.optString("amount") + "元  " + (state >= 0 && state < STATES.length ? STATES[state] : ""));
		amount.setTextColor(Color.parseColor("#333333"));
		row.addView(amount);
		TextView detail = new TextView(getContext());
		detail.setText("支付宝 " + item.optString("alipay_account") + "  " + item.optString("created_at"));
		detail.setTextColor(Color.parseColor("#999999"));
		row.addView(detail);
		return row;
	}
}
