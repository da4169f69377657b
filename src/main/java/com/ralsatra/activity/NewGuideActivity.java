package com.ralsatra.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralsatra.fragment.QuestionFragment;
import com.ralsatra.fragment.TaoKeFragment;

/**
 * 新手课程: the help lists, common questions and the affiliate course.
 */
public class NewGuideActivity extends TabsActivity {

    private final String[] titles = {"常见问题", "淘客学院"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs("新手课程", titles);
    }

    @Override
    protected Fragment getTabFragment(int position) {
        return position == 0 ? new QuestionFragment() : new TaoKeFragment();
    }
}
