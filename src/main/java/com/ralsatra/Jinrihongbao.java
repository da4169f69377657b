/*
 * Sets up a page around the ok_xin_jinrihongbao layout: a black title and back button, a
 * LoadingDialog, and an AppBarLayout whose vertical offset changes are sent to
 * AppBarOffsetListener. The page is registered with ActivityTracker in onCreate and removed in
 * finish and onDestroy.
 */
package com.ralsatra;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Jinrihongbao extends okActivity {
    CoordinatorLayout contentLayout;
    AppBarLayout appBar;
    LoadingDialog loadingDialog;
    String pageName = "";

    /**
     * 页面销毁时注销页面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(pageName);
    }

    /**
     * 页面关闭
     */
    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(pageName);
    }

    /**
     * 页面创建
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is "Sousuo" plus the tracker's counter, and this same string is removed in
        // finish and onDestroy.
        pageName = "Sousuo" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(pageName, this);

        // 页面布局
        setContentView(R.layout.ok_xin_jinrihongbao);
        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});

        // 标题栏内容
        TextView titleView = (TextView) findViewById(R.id.biaoti);
        // The title and back icon use plain black (0xff000000) instead of the colour resource used
        // on the other pages.
        titleView.setTextColor(0xff000000);
        titleView.setText("今日红包");

        loadingDialog = new LoadingDialog(this); // 等待界面
        ImageView backButton = (ImageView) findViewById(R.id.houtui);
        backButton.setColorFilter(0xff000000);
        backButton.setOnClickListener(new JinrihongbaoBackListener(this));

        // 页面内容
        contentLayout = findViewById(R.id.main_content);
        appBar = (AppBarLayout) findViewById(R.id.appbar);

        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this)); // 注册AppBarLayout的监听
    }
}
