/*
 * Builds a statistics screen: the account balance is read from the cached user info, two monthly
 * figures come from the statement endpoint, and a ViewPager holds two ExcelTodayFragment pages
 * kept in step with a tab bar. onViewCreated wires the views and listeners, while onResume and
 * setUserVisibleHint both refresh the balance, the monthly figures and both pages, or show zeros
 * when no user is logged in. Three click areas open other activities through
 * JumpUtils.jumpToByLogin.
 */
package com.ralsatra.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralsatra.R;
import com.ralsatra.activity.OrderListActivity;
import com.ralsatra.activity.PutForwardActivity;
import com.ralsatra.activity.ShareListActivity;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.ExcelDateMonthBean;
import com.ralsatra.bean.TabEntityBean;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用于统计报表的碎片  内有一个ViewPager，分今日和昨日两页
 */

public class ExcelFragment extends BaseFragment implements View.OnClickListener {
    //这个是滑动导航栏
    private CommonTabLayout mTabLayout;
    /**
     * These titles set both the tab count and getPageTitle, which indexes them by pager position,
     * so the array needs at least as many entries as mFragments.
     */
    private String[] titles = {"今日", "昨日"};
    //标题
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //布局
    private FrameLayout mTitleLayout;
    private ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private ConstraintLayout data_report_layout;
    private ExcelTodayFragment excelTodayFragment1;
    private ExcelTodayFragment excelTodayFragment2;
    private ConstraintLayout data_share_layout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_excel, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        data_report_layout = (ConstraintLayout) view.findViewById(R.id.data_report_layout);
        data_report_layout.setOnClickListener(this);
        data_share_layout = (ConstraintLayout) view.findViewById(R.id.data_share_layout);
        data_share_layout.setOnClickListener(this);

        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mTitleLayout = (FrameLayout) view.findViewById(R.id.title_layout);
        mTabLayout = (CommonTabLayout) view.findViewById(R.id.tab_layout1);
        rl_put_forward = (FrameLayout) view.findViewById(R.id.rl_put_forward);
        rl_put_forward.setOnClickListener(this);
        //加载ViewPager的碎片  此处是今日或者昨日的报表
        excelTodayFragment1 = new ExcelTodayFragment().getInstance(1);
        excelTodayFragment2 = new ExcelTodayFragment().getInstance(2);
        // The fragment object can outlive its view, so onViewCreated may run again; clearing first
        // keeps the list at two pages instead of appending duplicates, and mTabEntities is cleared
        // below for the same reason.
        mFragments.clear();
        mFragments.add(excelTodayFragment1);
        mFragments.add(excelTodayFragment2);

        tv_money = (TextView) view.findViewById(R.id.tv_money);
        tv_month = (TextView) view.findViewById(R.id.tv_month);
        tv_month_last = (TextView) view.findViewById(R.id.tv_month_last);

        //加载标签
        mTabEntities.clear();
        for (String title : titles) {
            mTabEntities.add(new TabEntityBean(title));
        }
        //初始化ViewPager的适配器
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            // getChildFragmentManager ties the pages to this fragment's lifecycle; the count comes
            // from mFragments, which holds two entries after onViewCreated.
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        //设置tlb的数据源
        mTabLayout.setTabData(mTabEntities);
        //设置tlb的监听事件
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //根据标签的位置切换ViewPager页面
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //设置ViewPager的监听事件
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Mirrors the tab listener above: a swipe updates the tab highlight just as a tap
            // moves the pager, so the two controls stay on the same position.
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onViewCreated, and the tv_money check skips the update then;
        // a non-null tv_money also means both pages exist, since they are created earlier in
        // onViewCreated.
        if (isVisibleToUser && tv_money != null) {
            if (UserUtils.isLogin()) {
                tv_money.setText(UserUtils.getUserInfo().getUsers_balance());
                getDataMonth();
            } else {
                // When logged out, all three figures show "0" and no request is sent, though both
                // pages are still refreshed below.
                tv_money.setText("0");
                tv_month.setText("0");
                tv_month_last.setText("0");
            }
            excelTodayFragment1.refresh();
            excelTodayFragment2.refresh();
        }
    }

    /**
     * 跳转到对应页面（需登录）
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.data_report_layout:
                // All three targets go through jumpToByLogin, so any handling of a logged-out user
                // happens there, not in this fragment.
                JumpUtils.jumpToByLogin(context, OrderListActivity.class);
                break;
            case R.id.rl_put_forward:
                JumpUtils.jumpToByLogin(context, PutForwardActivity.class);
                break;
            case R.id.data_share_layout:
                JumpUtils.jumpToByLogin(context, ShareListActivity.class);
                break;
        }
    }

    /**
     * 余额与返佣统计数据
     */
    private TextView tv_money;
    private TextView tv_month;
    private TextView tv_month_last;
    private FrameLayout rl_put_forward;

    /**
     * Posts the user key and fills the two monthly labels: forecast_amount goes into tv_month and
     * forecast_amounts into tv_month_last.
     */
    private void getDataMonth() {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", UserUtils.getUserKey());
        GsonRequest<ExcelDateMonthBean> request = new GsonRequest<ExcelDateMonthBean>(Request.Method.POST, Api.HOST + "/Api/statement/statement", ExcelDateMonthBean.class,
                params, new Response.Listener<ExcelDateMonthBean>() {
            @Override
            public void onResponse(ExcelDateMonthBean response) {
                if (response != null && response.getData() != null) {
                    // Any exception in the updates is printed and swallowed; if the first update
                    // throws, tv_month_last is left as it was.
                    try {
                        // Each label changes only when its value is non-empty, so an empty field
                        // keeps the earlier text, for example "0" from a logged-out display.
                        if(!TextUtils.isEmpty(response.getData().getForecast_amount()))
                            tv_month.setText(response.getData().getForecast_amount());
                        if(!TextUtils.isEmpty(response.getData().getForecast_amounts()))
                            tv_month_last.setText(response.getData().getForecast_amounts());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so the labels keep whatever they showed before the request.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, context, false);
        queue.add(request);
    }

    /**
     * onResume repeats the visibility refresh without the null guard, relying on onViewCreated
     * having set the views; when both callbacks fire, getDataMonth can be sent twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserUtils.isLogin()) {
            tv_money.setText(UserUtils.getUserInfo().getUsers_balance());
            getDataMonth();
        } else {
            tv_money.setText("0");
            tv_month.setText("0");
            tv_month_last.setText("0");
        }
        excelTodayFragment1.refresh();
        excelTodayFragment2.refresh();
    }
}
