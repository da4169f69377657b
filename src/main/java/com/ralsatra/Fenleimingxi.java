/*
 * Shows a titled list screen built from an ok分类类别 view, which is given a category and a
 * subcategory read from the launching intent's extras "leobie" and "xleibie". The title comes from
 * "biaoti", and the page finishes early when the extras are missing or fail the check in onCreate.
 * ActivityTracker registration, removal in finish and onDestroy, and MobclickAgent page reporting
 * follow the same pattern as the other pages here.
 */
package com.ralsatra;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.keshi.ok分类类别;
import com.umeng.analytics.MobclickAgent;

public class Fenleimingxi extends okActivity {
    LinearLayout rootLayout;
    TextView titleView;
    ok分类类别 contentView;
    String pageName = "";
    String title;
    String subCategory;
    String category;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(pageName);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(pageName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "Fenleimingxi" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(pageName, this);
        setContentView(R.layout.shoucang);
        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});
        try {
            title = getIntent().getExtras().getString("biaoti");
            subCategory = getIntent().getExtras().getString("xleibie");
            category = getIntent().getExtras().getString("leobie");
            // Only title and subCategory must be non-null; a null category does not end the page
            // and is passed to ok分类类别 unchanged.
            if (title == null || subCategory == null || title == category) {
                finish();
                return;
            }
        } catch (Exception e) {
            // 判断外部调用是否正常
            e.printStackTrace();
            // A null extras bundle throws on getString and lands here, closing the page before any
            // view is touched.
            finish();
            return;
        }
        titleView = (TextView) findViewById(R.id.biaoti);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
        titleView.setText(title);
        ImageView backButton = (ImageView) findViewById(R.id.houtui);
        backButton.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        backButton.setOnClickListener(new FenleimingxiBackListener(this));


        rootLayout = findViewById(R.id.root);
        // The view is built only after the extras check has passed. It is then attached to fill
        // the root (-1 is MATCH_PARENT) and told to load.
        contentView = new ok分类类别(this, category, subCategory);
        rootLayout.addView(contentView, -1, -1);
        contentView.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Feileimingxi");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Feileimingxi");
        MobclickAgent.onPause(this);

    }
}
