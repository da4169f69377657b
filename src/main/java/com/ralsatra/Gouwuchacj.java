/*
 * Builds a three-page tabbed screen whose pages are the ok购物车明细, ok我的收藏明细 and ok我的足迹明细 views, each
 * created with its index as a string. The views are kept in pageViews, and TabPagerAdapter hands
 * them to a JazzyViewPager. A SlidingTabLayout inflated from a layout is bound to that pager with
 * tabTitles and placed in the tabs container. Only the cart page's load() is called in onCreate.
 * The page registers with ActivityTracker under pageName and removes itself in finish and
 * onDestroy.
 */
package com.ralsatra;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.keshi.ok我的收藏明细;
import com.shop.keshi.ok我的足迹明细;
import com.shop.keshi.ok购物车明细;
import com.lormemex.zsq.tab.SlidingTabLayout;
import com.ok.xsfanyexiaoguo.JazzyViewPager;
import com.ok.xsfanyexiaoguo.OutlineContainer;

import java.util.ArrayList;

public class Gouwuchacj extends okActivity {
    LinearLayout rootLayout;
    TextView titleView;
    TextView moreButton;
    LinearLayout tabsLayout;
    SlidingTabLayout tabLayout;
    public JazzyViewPager viewPager; // 分页显示控件
    TabPagerAdapter pagerAdapter;

    String pageName = "";

    ok购物车明细 cartView; // 购物车清单
    ok我的收藏明细 favoriteView; // 收藏清单
    ok我的足迹明细 footprintView; // 足迹清单
    /**
     * Entries 0 to 2 correspond to the views added to pageViews in onCreate, in the same order.
     */
    String[] tabTitles = {"购物车", "收藏", "足迹"}; // 分页按钮

    public int tabIndex = 0; // 当前分页
    /**
     * Replaced with a new list in onCreate before the three views are added. The adapter reads
     * this field at call time, so the list must be filled before setAdapter.
     */
    ArrayList<View> pageViews = new ArrayList<View>(); // 分页列表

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
     * 创建页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "Gouwuchacj" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(pageName, this);

        // 页面布局
        setContentView(R.layout.shoucang);
        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});
        tabsLayout = findViewById(R.id.tabs);

        titleView = (TextView) findViewById(R.id.biaoti);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
        titleView.setText("购物车查券");
        // The title text is set but then hidden with GONE, so it takes no space in the header.
        titleView.setVisibility(View.GONE);

        // 右上角内容
        moreButton = findViewById(R.id.gengduo);
        // The text is cleared so that only the cart icon background shows on the button.
        moreButton.setText("");
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setBackgroundResource(R.mipmap.detail_icon_cart);
        moreButton.setOnClickListener(new OpenCartListener(this));

        ImageView backButton = (ImageView) findViewById(R.id.houtui);
        backButton.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        backButton.setOnClickListener(new GouwuchacjBackListener(this));

        rootLayout = findViewById(R.id.root);

        // 创建分页布局
        viewPager = new JazzyViewPager(this);
        // Views are added in tab order: cart at position 0, favorites at 1 and footprints at 2.
        // The adapter indexes this list by pager position.
        pageViews = new ArrayList<View>();
        cartView = new ok购物车明细(this, "0");
        pageViews.add(cartView);
        favoriteView = new ok我的收藏明细(this, "1");
        pageViews.add(favoriteView);
        footprintView = new ok我的足迹明细(this, "2");
        pageViews.add(footprintView);

        pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(pagerAdapter); // 创建分页框架

        // 创建标题栏
        tabLayout = (SlidingTabLayout) View.inflate(this, R.layout.layout_tab_bj, null);
        tabLayout.setOnTabSelectListener(new TabSelectListener(this)); // 注册单击事件
        tabLayout.setTabSpaceEqual(false);
        // 悬浮条颜色
        tabLayout.setIndicatorColor(Color.parseColor("#FFFFFF"));
        // 选中文字颜色
        tabLayout.setTextSelectColor(Color.parseColor("#FFFFFF"));
        // 普通文字颜色
        tabLayout.setTextUnselectColor(Color.parseColor("#FFFFFF"));
        tabLayout.setTabPadding(10); // 分页按钮内边距
        tabLayout.setTextsize(16);// 设置字体大小
        tabLayout.setIndicatorGravity(Gravity.BOTTOM);

        // 加载分页选项内容
        setTabsFullWidth(true);
        tabLayout.setViewPager(viewPager, tabTitles);

        // 装载分页选项和分页信息
        tabsLayout.addView(tabLayout, -1, -1);
        // Both views are added with -1, -1, which is MATCH_PARENT for width and height.
        rootLayout.addView(viewPager, -1, -1);


        // 加载购物车内容
        cartView.load();
    }

    // 让分页选项按钮填满屏幕
    public void setTabsFullWidth(boolean fullWidth) {
        // The casts assume the strip's first child is a LinearLayout whose params are
        // FrameLayout.LayoutParams; a mismatch throws ClassCastException, which the catch below
        // prints.
        try {
            // 1. 获取分页按钮容器
            LinearLayout parent = (LinearLayout) tabLayout.getChildAt(0);
            parent.setGravity(Gravity.CENTER); // 居中
            // 2. 修改容器的布局参数
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parent.getLayoutParams();

            if (fullWidth) {
                params.width = FrameLayout.LayoutParams.MATCH_PARENT; // 填满父容器
            } else {
                params.width = FrameLayout.LayoutParams.WRAP_CONTENT; // 自适应内容
            }
            params.height = FrameLayout.LayoutParams.MATCH_PARENT; // 高度始终填满
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 分页管理器
    private class TabPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The count follows pageViews, so it is 3 after onCreate.
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = pageViews.get(position); // 要加载到分页的对象
            container.addView(v, -1, -1); // 把加载的对象放到框架内显示出来
            viewPager.setObjectForPosition(v, position);
            return v; // 返回作为分页（必须要有的操作）
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // A page may be wrapped in an OutlineContainer; in that case the match is made against
            // the container's first child, not the container itself.
            if (arg0 instanceof OutlineContainer) {
                return ((OutlineContainer) arg0).getChildAt(0) == arg1;
            }
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view the pager recorded for this position, not the object argument.
            container.removeView(viewPager.findViewFromObject(position)); // 清除控件
        }
    }
}
