package com.ralsatra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormemex.zsq.net.CipherUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

/**
 * A goods item's detail: picture, title and prices of the detail response (extra "json2", its
 * "data"), and a buy button that opens the item's buy link.
 */
public class okxiangqing extends Activity {

	/** The buyer count written after a price, as HTML; nothing when there is none. */
	public static String formatBuyNum(String buyNum) {
		if (buyNum == null || buyNum.length() == 0 || buyNum.equals("0")) {
			return "";
		}
		return "&nbsp;<small><font color='#999999'>" + buyNum + "人已买</font></small>";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ok_xiangqing);
		final JSONObject data;
		try {
			data = new JSONObject(getIntent().getStringExtra("json2")).getJSONObject("data");
		} catch (Exception e) {
			e.printStackTrace();
			finish();
			return;
		}
		findViewById(R.id.houtui).setOnClickListener(new BackClickListener(this));
		((TextView) findViewById(R.id.xbiaoti)).setText(data.optString("title"));
		((TextView) findViewById(R.id.xianjia)).setText(Html.fromHtml("¥" + data.optString("price_last_coupon")
				+ formatBuyNum(data.optString("moth_amount"))));
		ImageLoader.getInstance().displayImage(CipherUtil.decode(data.optString("main_image")),
				(ImageView) findViewById(R.id.img), application.imageOptions);
		findViewById(R.id.goumai).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.optString("buy_url"))));
			}
		});
	}
}
