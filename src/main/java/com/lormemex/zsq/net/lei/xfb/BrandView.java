package com.lormemex.zsq.net.lei.xfb;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.keshi.GoodsListView;

/** 品牌特卖: a title header over the best-selling Tmall goods. A host with its own title hides header. */
public class BrandView extends LinearLayout {
    public View header;

    public BrandView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText("品牌特卖");
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 20, 0, 20);
        header = title;
        addView(header, -1, -2);
        GoodsListView goods = new GoodsListView(context, "&good_istmall=1&orderby=good_moth_amount&desc=desc");
        addView(goods, -1, -1);
        goods.load();
    }
}
