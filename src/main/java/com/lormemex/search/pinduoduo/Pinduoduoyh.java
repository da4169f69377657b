/*
 * Activity that shows search results split into category pages under a sliding tab strip. onCreate
 * registers the activity with ActivityTracker, sets up the title bar, shows a loading dialog and
 * sends a PinduoduoRequest. initTabs, reached through reload, builds one SearchResultView per
 * category, loads only the first one, and binds the pages to a JazzyViewPager and the tab strip.
 * The session key ties the registration here to its removal in finish and onDestroy.
 */
package com.lormemex.search.pinduoduo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormemex.zsq.duihua.DialogController;
import com.lormemex.zsq.tab.SlidingTabLayout;
import com.ralsatra.R;
import com.ralsatra.LoadingDialog;
import com.ralsatra.okActivity;
import com.ralsatra.ViewUtils;
import com.ralsatra.ActivityTracker;
import com.ok.xsfanyexiaoguo.JazzyViewPager;
import com.ok.xsfanyexiaoguo.OutlineContainer;

import java.util.ArrayList;
import java.util.List;

public class Pinduoduoyh extends okActivity {

    // 视图与数据
    LinearLayout rootLayout;          // 根布局
    LinearLayout woHomeLayout;
    LinearLayout tabBgLayout;         // Tab 背景容器
    LinearLayout tabContainer;        // Tab 栏容器
    ImageView menuButton;             // 菜单按钮

    SlidingTabLayout tabLayout;       // 分类 Tab
    public JazzyViewPager viewPager;  // 分页视图
    ShPagerAdapter pagerAdapter;       // 分页适配器

    ArrayList<View> pages = new ArrayList<>();           // 页面列表
    List<SearchResultView> searchViews;       // 各分类的列表视图

    // 分类名称与对应 ID
    String[] categoryNames = {
        "全部", "女装", "男装", "内衣配饰", "母婴玩具",
        "美妆个护", "食品保健", "居家生活", "鞋品箱包",
        "运动户外", "文体车品", "数码家电"
    };
    /**
     * Paired by index with categoryNames, so both arrays must keep the same length and order; the
     * empty id belongs to the first entry, 全部.
     */
    String[] categoryIds = {
        "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"
    };

    int currentPage;
    boolean isFirstLoad = true;
    LoadingDialog loadingDialog;      // 加载对话框
    DialogController dialogController; // 对话框控制器
    String sessionKey = "";           // 会话标识

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal happens both here and in finish, so the key leaves the tracker whichever path
        // ends the activity.
        ActivityTracker.getInstance().remove(sessionKey);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(sessionKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 记录当前会话
        sessionKey = "Sousuo" + ActivityTracker.getInstance().counter;
        // The key is built from the tracker's sequence value at creation time and is kept in
        // sessionKey for removal later.
        ActivityTracker.getInstance().add(sessionKey, this);

        setContentView(R.layout.jingdong_th);
        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});

        TextView title = findViewById(R.id.biaotiss);
        title.setText("拼多多");

        // 返回按钮
        ImageView back = findViewById(R.id.houtui);
        back.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        back.setOnClickListener(new BackClickListener(this));

        // 菜单按钮（更多）
        ImageView more = findViewById(R.id.gengduo);
        more.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        more.setOnClickListener(new MoreClickListener(this));

        // 发起请求并显示加载框
        PinduoduoRequest configLoad = new PinduoduoRequest("", new PinduoduoRequestCallback(this));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("");
        // The dialog is shown before the request is sent.
        loadingDialog.show();
        configLoad.send();
    }

    public void reload() {
        initTabs();
    }

    // 初始化分类 Tab 及分页内容
    private void initTabs() {
        tabContainer = (LinearLayout) findViewById(R.id.tab);
        rootLayout = (LinearLayout) findViewById(R.id.root);
        woHomeLayout = (LinearLayout) findViewById(R.id.wo_zhuye);
        tabBgLayout = (LinearLayout) findViewById(R.id.shouye_bj1_tab_bj);
        tabContainer = (LinearLayout) findViewById(R.id.shouye_bj1_tab);
        menuButton = (ImageView) findViewById(R.id.shouye_bj1_caidan);
        menuButton.setColorFilter(Color.parseColor("#BE9761"));

        woHomeLayout.setVisibility(View.VISIBLE);

        menuButton.setOnClickListener(new MenuClickListener(this));

        viewPager = new JazzyViewPager(this);
        pages = new ArrayList<>();
        searchViews = new ArrayList<>();

        // Index i pairs a display name with its id; each page is a plain LinearLayout wrapping its
        // SearchResultView, with -1 meaning MATCH_PARENT for both sizes.
        for (int i = 0; i < categoryNames.length; i++) {
            LinearLayout pageContainer = new LinearLayout(this);
            SearchResultView searchView = new SearchResultView(this, categoryIds[i]);
            pageContainer.addView(searchView, -1, -1);
            searchViews.add(searchView);
            pages.add(pageContainer);
        }

        // 初始化第一个页面（全部）
        searchViews.get(0).load();

        pagerAdapter = new ShPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (SlidingTabLayout) LinearLayout.inflate(this, R.layout.layout_tab_bj, null);
        tabLayout.setOnTabSelectListener(new TabSelectListener(this));
        tabLayout.setIndicatorColor(Color.parseColor("#BE9761"));
        tabLayout.setTextSelectColor(Color.parseColor("#BE9761"));
        tabLayout.setTextUnselectColor(Color.BLACK);
        tabLayout.setTabPadding(10.0F);
        tabLayout.setIndicatorGravity(Gravity.BOTTOM);
        // Titles come from categoryNames in the same order as the pages, so tab i shows page i.
        tabLayout.setViewPager(viewPager, categoryNames);

        tabContainer.addView(tabLayout, -1, -1);
        // The pager is created in code, not in the layout, so it has to be added to the root
        // layout here.
        rootLayout.addView(viewPager, -1, -1);
    }

    // 分页适配器
    private class ShPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built once in initTabs and reused; the adapter only attaches and detaches
            // them.
            View view = pages.get(position);
            container.addView(view, -1, -1);
            // putPage records the view under its position so that destroyItem can find it again
            // through getPage.
            viewPager.setObjectForPosition(view, position);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // When the view passed in is an OutlineContainer, its first child is what gets
            // compared with the page object returned by instantiateItem.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == object;
            }
            return view == object;
        }
    }
}
