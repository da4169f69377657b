package com.shop.keshi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 9.9包邮: a strip of category chips (a chip opens that category's 9.9 page, Activityjkjby2) over
 * the list of goods at 9.90 or less after coupon. While started, the strip scrolls on by one chip
 * every three seconds.
 */
public class BannerView extends LinearLayout {
    static final String[] TITLES = {"女装", "男装", "内衣配饰", "母婴玩具", "美妆个护", "食品保健", "居家生活", "鞋品箱包", "运动户外", "文体车品", "数码家电"};
    final HorizontalScrollView strip;
    final LinearLayout chips;
    final GoodsListView goods;
    final Handler handler = new Handler();
    int next;
    final Runnable step = new Runnable() {
        public void run() {
            next = (next + 1) % chips.getChildCount();
            strip.smoothScrollTo(chips.getChildAt(next).getLeft(), 0);
            handler.postDelayed(this, 3000);
        }
    };

    public BannerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        strip = new HorizontalScrollView(context);
        chips = new LinearLayout(context);
        for (int i = 0; i < TITLES.length; i++) {
            chips.addView(chip(context, TITLES[i], String.valueOf(i + 1)));
        }
        strip.addView(chips);
        addView(strip, -1, -2);
        goods = new GoodsListView(context, "&price_last_coupon_end=9.90");
        addView(goods, -1, -1);
        goods.load();
    }

    private TextView chip(final Context context, final String title, final String id) {
        TextView chip = new TextView(context);
        chip.setText(title);
        chip.setGravity(Gravity.CENTER);
        chip.setTextColor(Color.BLACK);
        chip.setPadding(30, 20, 30, 20);
        chip.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent().setClassName(context, "com.ralsatra.Activityjkjby2");
                intent.putExtra("biaoti", title);
                intent.putExtra("leibing", id);
                context.startActivity(intent);
            }
        });
        return chip;
    }

    public void start() {
        handler.removeCallbacks(step);
        handler.postDelayed(step, 3000);
    }

    public void stop() {
        handler.removeCallbacks(step);
    }
}
