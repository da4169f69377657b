/*
 * Builds the "每日半价" screen. onCreate styles the header, shows a LoadingDialog and starts a
 * HalfPriceLoader whose ComingSoonCallback holds this activity; the tab pager appears only once
 * reload calls setupTabs. setupTabs creates one ComingSoonItemView per tab and hands the pages to
 * a JazzyViewPager through TabPagerAdapter. It links a SlidingTabLayout to the pager, then selects
 * and loads the page at selectedTab. ActivityTracker loses this screen's tag in both finish and
 * onDestroy.
 */
package com.ralsatra;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormemex.zsq.net.lei.xfb.ComingSoonItemView;
import com.lormemex.zsq.net.lei.xfb.HalfPriceLoader;
import com.lormemex.zsq.tab.SlidingTabLayout;
import com.ok.xsfanyexiaoguo.JazzyViewPager;
import com.ok.xsfanyexiaoguo.OutlineContainer;

import java.util.ArrayList;
import java.util.List;

public class Activitymrbj extends okActivity {
    public JazzyViewPager viewPager;

    SlidingTabLayout tabLayout;

    LinearLayout tabContainer;
    LinearLayout rootContainer;

    Typeface typeface = null;


    /**
     * tabTitles, tabIds and comingSoonFlags are read with the same index in setupTabs, so all
     * three must hold at least as many entries as tabTitles; index 5, say, gives "美妆个护", id "5"
     * and flag "5".
     */
    String[] tabTitles = {"全部", "女装", "男装", "内衣配饰", "母婴玩具", "美妆个护", "食品保健", "居家生活", "鞋品箱包", "运动户外", "文体车品", "数码家电"};
    String[] tabIds = {
            "",
            "1",  // 女装
            "2",   // 男装
            "3",  // 内衣配饰
            "4",  // 母婴玩具
            "5",  // 美妆个护
            "6",  // 食品保健
            "7",  // 居家生活
            "8",  // 鞋品箱包
            "9",  // 运动户外
            "10",  // 文体车品
            "11"   // 数码家电
    };
    String[] comingSoonFlags = {
            "",   // 全部
            "1",  // 女装
            "2",   // 男装
            "3",  // 内衣配饰
            "4",  // 母婴玩具
            "5",  // 美妆个护
            "6",  // 食品保健
            "7",  // 居家生活
            "8",  // 鞋品箱包
            "9",  // 运动户外
            "10",  // 文体车品
            "11"   // 数码家电
    };
    /**
     * Index of the tab that setupTabs selects and loads at its end; it must stay between 0 and 11
     * or products.get throws.
     */
    int selectedTab = 0;

        LoadingDialog dataLoader;

        TabPagerAdapter pagerAdapter;

        int pageIndex;
        ArrayList<View> pageViews = new ArrayList<>();


        boolean autoLoad = true;

    String tag = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // remove also runs in finish, so a normal close calls it twice; this call covers
        // destruction that does not go through finish.
        ActivityTracker.getInstance().remove(tag);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jingdong_th);
        ViewUtils.applyStatusBar(this,new View[]{findViewById(R.id.chenjin)});
        typeface = Typeface.createFromAsset(this.getAssets(), "BigYoungBoldGB.TTF");

        TextView tv= findViewById(R.id.biaotiss);
        tv.setTypeface(typeface);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        ViewUtils.applyStatusBar(Activitymrbj.this, new View[]{findViewById(R.id.chenjin)});
        tv.setTextColor(Color.BLACK);
        tv.setText("每日半价");
        ImageView houtui_ = findViewById(R.id.houtui);
        houtui_.setColorFilter(ContextCompat.getColor(this,R.color.fenggezhuse2));
        houtui_.setOnClickListener(new MrbjBackListener(this));
        findViewById(R.id.gengduo).setVisibility(View.INVISIBLE);
        HalfPriceLoader loader;
        // The dialog is shown before the loader starts so it covers the request; this class never
        // dismisses it.
        loader=new HalfPriceLoader("",new ComingSoonCallback(this));
        dataLoader=new LoadingDialog(Activitymrbj.this);
        dataLoader.setMessage("");
        dataLoader.show();
        loader.start();

    }

    List<ComingSoonItemView> products;

    /**
     * onCreate never calls this; the pager and tabs exist only after some caller runs it, and each
     * call builds a fresh set.
     */
    public void reload() {
        setupTabs();
    }

    private void setupTabs() {
        tabContainer = findViewById(R.id.tab);
        rootContainer = findViewById(R.id.root);
        viewPager = new JazzyViewPager(this);
        pageViews = new ArrayList<>();
        products = new ArrayList<>();

// 创建页面内容
        for (int i = 0; i < tabTitles.length; i++) {
            LinearLayout ll = new LinearLayout(this);
            // The third argument is true only for a flag equal to "即将开始"; every entry in
            // comingSoonFlags is a number or empty, so each page is built with false.
            ComingSoonItemView pv= new ComingSoonItemView(
                this,
                tabIds[i], // 分类ID
                comingSoonFlags[i].equals("即将开始")
            );
            ll.addView(pv, -1, -1);
            products.add(pv);
            pageViews.add(ll);
        }

        pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (SlidingTabLayout) LinearLayout.inflate(Activitymrbj.this, R.layout.layout_tab_bj, null);
        tabLayout.setOnTabSelectListener(new MrbjTabSelectListener(this));
        // 0 as an ARGB color is fully transparent, so the indicator draws nothing visible and only
        // the text colors and sizes mark the selected tab.
        tabLayout.setIndicatorColor(0);
        tabLayout.setTextSelectColor(Color.parseColor("#BE9761"));
        tabLayout.setTextUnselectColor(Color.BLACK);
        tabLayout.setTypeface(typeface);

        // 设置字体大小
        tabLayout.setTextsize(13);
        tabLayout.setTextSelectsize(15);


        tabLayout.setIndicatorWidth(-2);
        tabLayout.setTabPadding(10);
        tabLayout.setIndicatorGravity(80);
tabLayout.setTexthtml(true);
        tabLayout.setViewPager(viewPager, tabTitles);

        tabContainer.addView(tabLayout, -1, -1);
        tabContainer.setPadding(0, 0, 0, 0);
        rootContainer.addView(viewPager, -1, -1);

        // The tab strip is moved to selectedTab before that page loads, and only that one page is
        // loaded; this method never calls load on the rest.
        tabLayout.setCurrentTab(selectedTab);
products.get(selectedTab).load();
    }


    private class TabPagerAdapter extends PagerAdapter {
        /**
         * The page comes from the prebuilt pageViews list rather than being created here, so
         * re-instantiating a position returns the same view with whatever it has already loaded.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 获取页面项视图
            View pageView = pageViews.get(position);
            // 添加到ViewPager中
            container.addView(pageView, -1, -1);
            // 绑定视图和位置到JazzyViewPager
            viewPager.setObjectForPosition(pageView, position);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 从ViewPager中移除
            container.removeView(viewPager.findViewFromObject(position));
        }

        /**
         * Equals the number of tabs, since setupTabs adds exactly one page per title.
         */
        @Override
        public int getCount() {
            return pageViews.size();
        }

        /**
         * instantiateItem hands back the bare page view, so when the pager has wrapped it the key
         * is compared with the wrapper's first child.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            if (view instanceof OutlineContainer) {
                // 当使用JazzyViewPager包装视图时，需要处理一层嵌套
                return ((OutlineContainer) view).getChildAt(0) == object;
            } else {
                return view == object;
            }
        }
    }
}
