package com.lormemex.zsq.shipei;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormemex.search.pinduoduo.ok拼多多类别;
import com.ralsatra.okActivity;

/**
 * A brand's items, opened from a brand card: the title (extra "info") over the search results for
 * the card's shop (extra "shopidA").
 */
public class TaobaoProductActivity extends okActivity {
    public ok拼多多类别 results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("info"));
        title.setTextSize(17);
        title.setPadding(24, 24, 24, 24);
        root.addView(title, -1, -2);
        results = new ok拼多多类别(this, "");
        root.addView(results, -1, -1);
        setContentView(root);
        String shop = getIntent().getStringExtra("shopidA");
        results.setKeyword(shop == null ? "" : shop);
        results.refresh();
    }
}
