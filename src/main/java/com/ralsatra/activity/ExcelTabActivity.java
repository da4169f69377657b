package com.ralsatra.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralsatra.fragment.ExcelTodayFragment;

/**
 * 数据报表: today's and yesterday's figures.
 */
public class ExcelTabActivity extends TabsActivity {

    private final String[] titles = {"今日", "昨日"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs("数据报表", titles);
    }

    @Override
    protected Fragment getTabFragment(int position) {
        ExcelTodayFragment fragment = new ExcelTodayFragment().getInstance(position + 1);
        fragment.refresh();
        return fragment;
    }
}
