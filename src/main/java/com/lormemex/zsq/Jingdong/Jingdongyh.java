/*
 * Activity that shows a row of category tabs above a swipeable JazzyViewPager, with one page per
 * entry of tabNames and tabIds. onCreate sets up the toolbar buttons, shows a LoadingDialog and
 * creates a NetworkRequest with a TabDataCallback. initTabs looks up views from the content
 * layout, so it needs setContentView to have run first. It builds one TabItemView per category
 * inside a LinearLayout, loads only the first one, and binds the pager to a SlidingTabLayout. The
 * activity registers itself in ActivityTracker under a generated key and removes that key on
 * finish and destroy.
 */
package com.lormemex.zsq.Jingdong;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lormemex.zsq.duihua.DialogController;
import com.lormemex.zsq.net.lei.NetworkRequest;
import com.lormemex.zsq.tab.SlidingTabLayout;
import com.ralsatra.ActivityTracker;
import com.ralsatra.LoadingDialog;
import com.ralsatra.R;
import com.ralsatra.ViewUtils;
import com.ralsatra.okActivity;
import com.ok.xsfanyexiaoguo.JazzyViewPager;
import com.ok.xsfanyexiaoguo.OutlineContainer;

import java.util.ArrayList;
import java.util.List;

public class Jingdongyh extends okActivity {
    SlidingTabLayout tabLayout;
    LinearLayout tabLayoutContainer;
    ImageView menuButton;
    LinearLayout homeLayout;
    LinearLayout rootLayout;
    LinearLayout tabBgLayout;
    LoadingDialog productLoader;
    NetworkRequest networkRequest;
    public JazzyViewPager viewPager;
    TabPagerAdapter pagerAdapter;
    DialogController dialogController;
    int currentIndex;
    boolean isFirstLoad = true;
    String searchTag = "";
    /**
     * Parallel to tabIds: title i pairs with id i, and the first entry has the empty id. The loop
     * in initTabs runs to tabNames.length, so tabIds must be at least as long.
     */
    String[] tabNames = new String[]{"全部", "女装", "男装", "内衣配饰", "母婴玩具", "美妆个护", "食品保健", "居家生活", "鞋品箱包",
            "运动户外", "文体车品", "数码家电"};
    String[] tabIds = new String[]{"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    List<TabItemView> tabItems;
    /**
     * Replaced with a fresh list in initTabs. TabPagerAdapter serves pages from whatever list this
     * field holds at the time.
     */
    ArrayList<View> tabViews = new ArrayList();

    private class TabPagerAdapter
            extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup viewGroup, int n) {
            // Pages are never created here. The prebuilt view at position n is added at full size
            // and also passed to viewPager.a with its position.
            View view = Jingdongyh.this.tabViews.get(n);
            viewGroup.addView(view, -1, -1);
            Jingdongyh.this.viewPager.setObjectForPosition(view, n);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int n, Object object) {
            // The view removed is the one viewPager.a returns for position n, not the object
            // argument.
            viewGroup.removeView(Jingdongyh.this.viewPager.findViewFromObject(n));
        }

        @Override
        public int getCount() {
            return Jingdongyh.this.tabViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            boolean bl = true;
            // When the pager has wrapped a page in an OutlineContainer, the container's first
            // child is what gets matched against the object returned by instantiateItem.
            if (view instanceof OutlineContainer) {
                if (((OutlineContainer) view).getChildAt(0) != object) {
                    bl = false;
                }
                return bl;
            }
            if (view != object) {
                bl = false;
            }
            return bl;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(this.searchTag);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(this.searchTag);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Built the same way as in Jingdongpl, from ActivityTracker's current activityIndex.
        this.searchTag = "Sousuo" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(this.searchTag, this);
        this.setContentView(R.layout.jingdong_th);
        ViewUtils.applyStatusBar(this, new View[]{this.findViewById(R.id.chenjin)});
        ImageView imageView = (ImageView) this.findViewById(R.id.houtui);
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        imageView.setOnClickListener(new TabBackClickListener(this));
        imageView = (ImageView) this.findViewById(R.id.gengduo);
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        imageView.setOnClickListener(new TabMoreClickListener(this));
        // The loading dialog is shown before the request object is created, so it stays visible
        // while the callback's work is pending.
        this.productLoader = new LoadingDialog(this);
        this.productLoader.show();
        this.networkRequest = new NetworkRequest(new TabDataCallback(this));
    }

    final void initTabs() {
        this.tabLayoutContainer = (LinearLayout) this.findViewById(R.id.tab);
        this.rootLayout = (LinearLayout) this.findViewById(R.id.root);
        this.homeLayout = (LinearLayout) this.findViewById(R.id.wo_zhuye);
        this.tabBgLayout = (LinearLayout) this.findViewById(R.id.shouye_bj1_tab_bj);
        // This second lookup replaces the R.id.tab container, so the SlidingTabLayout is later
        // added to R.id.shouye_bj1_tab.
        this.tabLayoutContainer = (LinearLayout) this.findViewById(R.id.shouye_bj1_tab);
        this.menuButton = (ImageView) this.findViewById(R.id.shouye_bj1_caidan);
        this.menuButton.setColorFilter(Color.parseColor("#BE9761"));
        // 0 is View.VISIBLE.
        this.homeLayout.setVisibility(View.VISIBLE);
        this.menuButton.setOnClickListener(new TabMenuClickListener(this));
        this.viewPager = new JazzyViewPager(this);
        this.tabViews = new ArrayList();
        this.tabItems = new ArrayList<TabItemView>();
        for (int i = 0; i < this.tabNames.length; ++i) {
            LinearLayout linearLayout = new LinearLayout(this);
            // Each page gets its category id, and the wrapping LinearLayout is what the pager
            // actually shows.
            TabItemView tabItemView = new TabItemView(this, this.tabIds[i]);
            linearLayout.addView(tabItemView, -1, -1);
            this.tabItems.add(tabItemView);
            this.tabViews.add(linearLayout);
        }
        // Only the first category is loaded up front.
        this.tabItems.get(0).load();
        this.pagerAdapter = new TabPagerAdapter();
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout = (SlidingTabLayout) LinearLayout.inflate(this, R.layout.layout_tab_bj, null);
        this.tabLayout.setOnTabSelectListener(new TabSelectListener(this));
        this.tabLayout.setIndicatorColor(Color.parseColor("#BE9761"));
        this.tabLayout.setTextSelectColor(Color.parseColor("#BE9761"));
        this.tabLayout.setTextUnselectColor(Color.BLACK);
        this.tabLayout.setTabPadding(10.0f);
        this.tabLayout.setIndicatorGravity(Gravity.BOTTOM);
        this.tabLayout.setViewPager(this.viewPager, this.tabNames);
        this.tabLayoutContainer.addView(this.tabLayout, -1, -1);
        // The pager fills the root layout. The tab strip lives in the separate tab container.
        this.rootLayout.addView(this.viewPager, -1, -1);
    }
}
