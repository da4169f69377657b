package com.ralsatra.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;

/**
 * A set screen of tabs over pages (layout activity_tabs); getTabFragment gives each tab's page.
 */
public abstract class TabsActivity extends BaseActivity {

    protected abstract Fragment getTabFragment(int position);

    protected void showTabs(String title, final String[] titles) {
        setContentView(R.layout.activity_tabs);
        setBackAndTitle(title);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return getTabFragment(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
