/*
 * Builds the "实时疯抢榜" screen. onCreate styles the header, hides the "gengduo" view, shows a
 * LoadingDialog and starts a ProductLoader with false as its first argument and a RankCallback
 * holding this activity. The pager is built later, when reload runs setupTabs: twelve
 * ProductItemView pages, each built with false and one of the tabIds, are served by
 * TabPagerAdapter to a JazzyViewPager that a SlidingTabLayout follows. finish and onDestroy both
 * remove this screen's tag from ActivityTracker.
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

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.xfb.ProductItemView;
import com.lormemex.zsq.net.lei.xfb.ProductLoader;
import com.lormemex.zsq.tab.SlidingTabLayout;
import com.ok.xsfanyexiaoguo.JazzyViewPager;
import com.ok.xsfanyexiaoguo.OutlineContainer;

import java.util.ArrayList;
import java.util.List;

public class Activityssfqb extends okActivity {
    public JazzyViewPager viewPager;

    Typeface typeface = null;


    SlidingTabLayout tabLayout;

    /**
     * setupTabs loops over tabTitles and indexes tabIds with the same i, so the arrays must be the
     * same length; tab 0 "全部" maps to the empty id, tab 11 "数码家电" to "11".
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

    LinearLayout tabContainer;
    LinearLayout rootContainer;




    LoadingDialog dataLoader;

    TabPagerAdapter pagerAdapter;

    int pageIndex;
    ArrayList<View> pageViews = new ArrayList<>();


    boolean autoLoad = true;

    String tag = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The same removal already happens in finish; this one handles the activity being
        // destroyed without finish being called.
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
        ViewUtils.applyStatusBar(Activityssfqb.this, new View[]{findViewById(R.id.chenjin)});
        tv.setTextColor(Color.BLACK);
        tv.setText("实时疯抢榜");
        ImageView houtui_ = findViewById(R.id.houtui);
        houtui_.setColorFilter(ContextCompat.getColor(this,R.color.fenggezhuse2));
        houtui_.setOnClickListener(new SsfqbBackListener(this));
        findViewById(R.id.gengduo).setVisibility(View.INVISIBLE);
        // The loader is started after the dialog is shown so the dialog is up during the request;
        // the dialog is not dismissed anywhere in this class.
        ProductLoader loader=new ProductLoader(false, "",new RankCallback(this) );
        dataLoader=new LoadingDialog(Activityssfqb.this);
        dataLoader.setMessage("");
        dataLoader.show();
        loader.start();

    }

    List<ProductItemView> products;

    /**
     * The only path to setupTabs; onCreate does not call it, so the tabs appear only after some
     * caller runs this.
     */
    public void reload() {
        setupTabs();
    }

    private void setupTabs() {
        tabContainer = findViewById(R.id.tab);
        rootContainer = findViewById(R.id.root);
        viewPager = new JazzyViewPager(this);
        pageViews = new ArrayList<>();
        // Both lists are replaced, not cleared, so each call builds a new set of pages and a new
        // pager.
        products = new ArrayList<>();


        for (int i = 0; i < tabTitles.length; i++) {
            LinearLayout ll = new LinearLayout(this);
            ProductItemView pv= new ProductItemView(this, tabIds[i], false);
           ll.addView(pv, -1, -1);
            products.add(pv);
            pageViews.add(ll);
        }
        // Loads only tab 0 at setup; the other pages are created without a load call here.
        products.get(0).load();



        pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Inflated with a null parent and then added to tabContainer at MATCH_PARENT size.
        tabLayout = (SlidingTabLayout) LinearLayout.inflate(Activityssfqb.this, R.layout.layout_tab_bj, null);
        tabLayout.setOnTabSelectListener(new SsfqbTabSelectListener(this));
        tabLayout.setIndicatorColor(Color.parseColor("#BE9761"));
        tabLayout.setTextSelectColor(Color.parseColor("#BE9761"));
        tabLayout.setTextUnselectColor(Color.BLACK);
        tabLayout.setTypeface(typeface);
        // 设置字体大小
        tabLayout.setTextsize(14);
        tabLayout.setTextSelectsize(18);
        tabLayout.setIndicatorWidth(-2);
        tabLayout.setTabPadding(10);
        tabLayout.setIndicatorGravity(80);
        tabLayout.setViewPager(viewPager, tabTitles);
        tabContainer.addView(tabLayout, -1, -1);
        // Converts 5 dp to pixels for bottom space under the tab strip.
        tabContainer.setPadding(0, 0, 0, DensityUtil.dp2px(5));
        rootContainer.addView(viewPager, -1, -1);
    }

    /**
     * Serves the prebuilt views in pageViews instead of creating pages, so a page that scrolls out
     * and back returns as the same object.
     */
    private class TabPagerAdapter extends PagerAdapter {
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
         * One page per tab, twelve in all.
         */
        @Override
        public int getCount() {
            return pageViews.size();
        }

        /**
         * The key returned by instantiateItem is the raw page view, which is why the wrapped case
         * checks the first child.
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
