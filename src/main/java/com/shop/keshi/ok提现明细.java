package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerRequest;

import org.json.JSONObject;

/**
 * "提现明细": the user's withdrawals, newest first, a page at a time; statusQuery ("", "status=0&",
 * ...) narrows them to one state. The next page loads when the list is scrolled to its end.
 */
public class ok提现明细 extends ServerListView {
	private static final String[] STATES = {"未审核", "已打款", "已拒绝"};
	private final String statusQuery;

	public ok提现明细(Context context, String statusQuery) {
		super(context, "暂无记录");
		this.statusQuery = statusQuery;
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

	@Override
	protected void request(int page) {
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
	protected LinearLayout row(JSONObject item) {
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
