/*
 * Builds the "今日折上折" screen in two phases. onCreate styles the header, shows a LoadingDialog and
 * starts a ProductLoader whose ProductsCallback holds this activity; the tab pager is built only
 * when reload runs setupTabs. setupTabs makes one ProductItemView page per entry of the parallel
 * tabTitles and tabIds arrays and feeds them to a JazzyViewPager through TabPagerAdapter. It then
 * binds a SlidingTabLayout to that pager. finish and onDestroy both drop this screen's tag from
 * ActivityTracker.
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

public class Activityjrzsz extends okActivity {
    public JazzyViewPager viewPager;

    Typeface typeface = null;


    SlidingTabLayout tabLayout;

    /**
     * tabTitles and tabIds are matched by index and must keep the same length, since setupTabs
     * walks tabTitles.length and reads tabIds[i]; index 3, for example, pairs "内衣配饰" with id "3",
     * and "全部" pairs with the empty id.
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

        // finish already removes the tag, so on the usual path remove runs twice; this call covers
        // the activity being destroyed without finish.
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
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "BigYoungBoldGB.TTF"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        ViewUtils.applyStatusBar(Activityjrzsz.this, new View[]{findViewById(R.id.chenjin)});
        tv.setTextColor(Color.BLACK);
        tv.setText("今日折上折");
        ImageView houtui_ = findViewById(R.id.houtui);
        houtui_.setColorFilter(ContextCompat.getColor(this,R.color.fenggezhuse2));
        houtui_.setOnClickListener(new JrzszBackListener(this));
        findViewById(R.id.gengduo).setVisibility(View.INVISIBLE);
        // The dialog is shown before the loader starts so it is up while the request runs; nothing
        // in this class dismisses it.
        ProductLoader  loader=new ProductLoader(true,"",new ProductsCallback(this));
        dataLoader=new LoadingDialog(this);
        dataLoader.setMessage("");
        dataLoader.show();
        loader.start();

    }

    List<ProductItemView> products;

    /**
     * onCreate never calls this, so the tabs and pager stay absent until some caller runs it.
     */
    public void reload() {
        setupTabs();
    }

    private void setupTabs() {
        tabContainer = findViewById(R.id.tab);
        rootContainer = findViewById(R.id.root);
        viewPager = new JazzyViewPager(this);
        // Each call starts from fresh lists and a new pager, so pages from an earlier call are not
        // reused.
        pageViews = new ArrayList<>();
        products = new ArrayList<>();


        for (int i = 0; i < tabTitles.length; i++) {
            LinearLayout ll = new LinearLayout(this);
            ProductItemView pv= new ProductItemView(this, tabIds[i], true);
           ll.addView(pv, -1, -1);
            products.add(pv);
            pageViews.add(ll);
        }
        // Only the first page, the "全部" tab, is loaded here; the other eleven pages are built but
        // this method never calls load on them.
        products.get(0).load();



        pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (SlidingTabLayout) LinearLayout.inflate(Activityjrzsz.this, R.layout.layout_tab_bj, null);
        tabLayout.setOnTabSelectListener(new TabSelectListener(this));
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
        // Adds 5 dp of bottom padding under the tab strip, converted to pixels for the device
        // density.
        tabContainer.setPadding(0, 0, 0, DensityUtil.dp2px(5));
        rootContainer.addView(viewPager, -1, -1);
    }

    private class TabPagerAdapter extends PagerAdapter {
        /**
         * Returns the same cached view from pageViews every time, so a page keeps what it already
         * loaded when the pager removes and re-adds it.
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
         * Twelve pages, one per tab title, because setupTabs adds one view per title.
         */
        @Override
        public int getCount() {
            return pageViews.size();
        }

        /**
         * instantiateItem returns the unwrapped page view as the key, so a wrapped page must be
         * matched through its first child rather than the wrapper.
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
