package com.ralsatra.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralsatra.fragment.MyArticleFragment;

/**
 * 我的文章: the user's articles by review status.
 */
public class MyArticleActivity extends TabsActivity {

    private final String[] titles = {"审核中", "已通过", "未通过"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs("我的文章", titles);
    }

    @Override
    protected Fragment getTabFragment(int position) {
        return MyArticleFragment.newInstance(position + 1);
    }
}
