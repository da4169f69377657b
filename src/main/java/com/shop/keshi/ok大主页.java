package com.shop.keshi;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.ServerRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page of the main screen (大主页): a top bar with the category button and the category
 * tabs, a turning banner and the coupon items of the chosen category, both from the server.
 */
public class ok大主页 extends LinearLayout implements ServerCallback {
    public BannerLoop loopTask;
    public View categoryButton;

    Activity activity;
    LinearLayout tabRow;
    ViewPager banner;
    List<JSONObject> bannerItems = new ArrayList<JSONObject>();
    LinearLayout list;
    ScrollView scroll;
    TextView status;
    int selected = 0;

    /** The categories of the main screen's category panel, in its order, and their server ids. */
    static final String[] CATEGORIES = {"精选", "女装", "男装", "内衣", "美妆", "鞋包配饰", "母婴", "居家", "美食", "数码家电", "文体车品"};
    static final String[] CATEGORY_IDS = {"", "1", "2", "3", "5", "8", "4", "7", "6", "11", "10"};

    public ok大主页(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#E8453C"));
        TextView menu = new TextView(activity);
        menu.setText("分类");
        menu.setTextColor(Color.WHITE);
        menu.setPadding(dp(12), dp(10), dp(12), dp(10));
        categoryButton = menu;
        bar.addView(menu);
        HorizontalScrollView tabs = new HorizontalScrollView(activity);
        tabs.setHorizontalScrollBarEnabled(false);
        tabRow = new LinearLayout(activity);
        tabs.addView(tabRow);
        bar.addView(tabs, new LayoutParams(0, -2, 1));
        addView(bar, -1, -2);

        scroll = new ScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(VERTICAL);
        banner = new ViewPager(activity);
        banner.setAdapter(new BannerAdapter());
        content.addView(banner, -1, dp(140));
        status = new TextView(activity);
        status.setGravity(Gravity.CENTER);
        status.setPadding(0, dp(16), 0, dp(16));
        content.addView(status, -1, -2);
        list = new LinearLayout(activity);
        list.setOrientation(VERTICAL);
        content.addView(list, -1, -2);
        scroll.addView(content);
        addView(scroll, new LayoutParams(-1, 0, 1));

        for (int i = 0; i < CATEGORIES.length; i++) {
            TextView tab = new TextView(activity);
            tab.setText(CATEGORIES[i]);
            tab.setPadding(dp(10), dp(10), dp(10), dp(10));
            tab.setOnClickListener(new TabClick(i));
            tabRow.addView(tab);
        }
        loopTask = new BannerLoop(banner);
        ServerRequest.get("/v1/app/home/getBanner", "", this);
        selectTab(0);
    }

    /** Shows category p (the category panel's order) and loads its items. */
    public void selectTab(int p) {
        selected = p;
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            ((TextView) tabRow.getChildAt(i)).setTextColor(i == p ? Color.WHITE : Color.parseColor("#FFCDD2"));
        }
        load();
    }

    /** Loads the shown category again. */
    public void refresh() {
        load();
    }

    /** Back to the first category, scrolled to the top. */
    public void reset() {
        scroll.scrollTo(0, 0);
        selectTab(0);
    }

    void load() {
        status.setVisibility(VISIBLE);
        status.setText("加载中...");
        status.setOnClickListener(null);
        ServerRequest.get("/v1/app/classify/getTbcGoods", "limit=20&offset=0&category_id=" + CATEGORY_IDS[selected] + "&",
                new GoodsCallback(selected));
    }

    /** The banner's images and links. */
    @Override
    public void onSuccess(String response) {
        bannerItems.clear();
        try {
            JSONArray b = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < b.length(); i++) {
                bannerItems.add(b.getJSONObject(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        banner.getAdapter().notifyDataSetChanged();
        banner.setVisibility(bannerItems.isEmpty() ? GONE : VISIBLE);
        if (bannerItems.size() > 1) {
            loopTask.start();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        banner.setVisibility(GONE);
    }

    /** The items of one category; a reply for a category no longer shown is dropped. */
    class GoodsCallback implements ServerCallback {
        final int category;

        GoodsCallback(int category) {
            this.category = category;
        }

        @Override
        public void onSuccess(String response) {
            if (category != selected) {
                return;
            }
            list.removeAllViews();
            try {
                JSONArray items = new JSONObject(response).getJSONArray("data");
                for (int i = 0; i < items.length(); i++) {
                    list.addView(new ItemRow(activity, items.getJSONObject(i)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list.getChildCount() == 0) {
                status.setText("暂无商品");
            } else {
                status.setVisibility(GONE);
            }
        }

        @Override
        public void onFailed(Throwable error) {
            if (category != selected) {
                return;
            }
            status.setVisibility(VISIBLE);
            status.setText("加载失败，点击重试");
            status.setOnClickListener(new RetryClick());
        }
    }

    int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    class TabClick implements OnClickListener {
        final int index;

        TabClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            selectTab(index);
        }
    }

    class RetryClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            load();
        }
    }

    class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return bannerItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final JSONObject item = bannerItems.get(position);
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(item.optString("img_url"), image);
            image.setOnClickListener(new ItemRow.OpenClick(activity, item.optString("url")));
            container.addView(image, -1, -1);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
