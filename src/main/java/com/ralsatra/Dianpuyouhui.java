/*
 * Shows a titled list screen built around an ok店铺优惠券 view. onCreate reads the title ("biaoti") and
 * category ("leibie") from the launching intent's extras, plus an optional JSON object under
 * "dpzj", and closes the page if either required extra is absent. When that JSON parses, it is
 * added to the view's adapter items before the view is attached and load() is called, so it is
 * already in the list when loading starts. The page is registered with ActivityTracker under
 * pageName in onCreate and removed in both finish and onDestroy, while onResume and onPause report
 * page start and end to MobclickAgent.
 */
package com.ralsatra;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.keshi.ok店铺优惠券;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class Dianpuyouhui extends okActivity {
    LinearLayout rootLayout;
    TextView titleView;
    ok店铺优惠券 contentView;
    String pageName = "";
    String title;
    String category;
    /**
     * Stays null unless the "dpzj" extra is present and parses as a JSON object; a parse failure
     * is only printed and does not close the page.
     */
    JSONObject shopInfo = null;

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
            category = getIntent().getExtras().getString("leibie");
            // 尝试读取可选的“dpzj”参数（JSON）
            try {
                // The inner try keeps a malformed optional extra from reaching the outer catch,
                // which would finish the page.
                String dpzj = getIntent().getExtras().getString("dpzj");
                if (dpzj != null) {
                    shopInfo = new JSONObject(dpzj);
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            // Both required extras must be non-null; a missing one finishes the page before any
            // view is looked up.
            if (title == null || category == null) {
                finish();
                return;
            }
        } catch (Exception e) {
            // 判断外部调用是否正常
            e.printStackTrace();
            // A null extras bundle makes the getString calls throw, so an intent without extras
            // ends up here and the page closes.
            finish();
            return;
        }
        titleView = (TextView) findViewById(R.id.biaoti);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
        titleView.setText(title);
        ImageView backButton = (ImageView) findViewById(R.id.houtui);
        backButton.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        backButton.setOnClickListener(new DianpuyouhuiBackListener(this));

        rootLayout = findViewById(R.id.root);
        contentView = new ok店铺优惠券(this, category);
        // 如果有店铺信息，加入列表数据
        if (shopInfo != null) {
            contentView.adapter.items.add(shopInfo);
        }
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
