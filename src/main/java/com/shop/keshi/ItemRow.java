package com.shop.keshi;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

/**
 * One coupon item of the home page: image, title, price after the coupon and the coupon. A tap
 * claims it through the app's own link "myjpsp://" (Caotao).
 */
public class ItemRow extends LinearLayout {

    public ItemRow(Activity activity, JSONObject item) {
        super(activity);
        float d = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.WHITE);
        setPadding((int) (10 * d), (int) (8 * d), (int) (10 * d), (int) (8 * d));
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(item.optString("good_main_image"), image);
        addView(image, new LayoutParams((int) (90 * d), (int) (90 * d)));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(VERTICAL);
        texts.setPadding((int) (10 * d), 0, 0, 0);
        TextView title = new TextView(activity);
        title.setText(item.optString("good_title"));
        title.setTextColor(Color.parseColor("#333333"));
        title.setMaxLines(2);
        texts.addView(title);
        TextView price = new TextView(activity);
        price.setText("券后 ¥" + item.optString("good_price_last_coupon") + "  原价 ¥" + item.optString("good_price"));
        price.setTextColor(Color.parseColor("#E8453C"));
        texts.addView(price);
        TextView coupon = new TextView(activity);
        coupon.setText((item.optDouble("coupon_price", 0) > 0 ? "券 ¥" + item.optString("coupon_price") + "  " : "")
                + "月销 " + item.optString("good_moth_amount"));
        coupon.setTextColor(Color.parseColor("#999999"));
        texts.addView(coupon);
        addView(texts, new LayoutParams(0, -2, 1));
        setOnClickListener(new OpenClick(activity, "myjpsp://?spid=" + item.optString("good_item_id")
                + "&yhjd=" + item.optString("coupon_activity_id")));
    }

    /** Opens a link of the server data with LinkOpener. */
    public static class OpenClick implements OnClickListener {
        final Activity activity;
        final String url;

        public OpenClick(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            LinkOpener.open(activity, url);
        }
    }
}
