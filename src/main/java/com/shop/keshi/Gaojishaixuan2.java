/*
 * Builds query-string fragments for a product search from a two-mode filter panel and tracks
 * whether they changed since the last search. Sort taps go through set筛选条件, which recolours the
 * category-mode tabs and stores an orderby/desc fragment in searchUrl2. The two ShSwitchView
 * toggles, realUrl and search supply the other pieces. get搜索参数 joins the pieces for the current
 * mode and records the result in yuanyousearchurl. isSearchUnchanged rebuilds the same string from
 * the current state and compares it with that record, so it only means something after get搜索参数 has
 * run once. showPriceDialog shows minPrice and maxPrice in a PriceDialog that the two style
 * helpers decorate before it is prepared.
 */
package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.lormemex.zsqdlb.util.StringUtils;
import com.ralsatra.R;
import com.ralsatra.RoundDrawableFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Filter panel with two modes that share one inflated layout: category mode (sortLayout,
 * orderby/desc query) and super mode (sortLayout2, sort/has_coupon/is_tmall query). It starts in
 * category mode; switchToSuperMode and switchToCategoryMode move between the two.
 */
public class Gaojishaixuan2 extends LinearLayout {
    FilterListener listener;

    /**
     * Scales dp by the display density through TypedValue and truncates toward zero; for example,
     * 2dp at density 2.75 gives 5.5, which returns 5.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                this.getContext().getResources().getDisplayMetrics()
        );
    }

    // ==================== UI组件 ====================
    // 分类模式视图
    View tabItem1, tabItem2, tabItem3, tabItem4;
    TextView tabText1, tabText2, tabText3, tabText4;
    ImageView tabImage1, tabImage2, tabImage3;
    ShSwitchView couponSwitch, tmallSwitch;
    View tab2Item1, tab2Item2, tab2Item3, tab2Item4, tab2Item5;
    TextView tab2Text1, tab2Text2, tab2Text3, tab2Text4, tab2Text5;
    ImageView tab2Image2;

    // 切换控件
    View categoryTab1, categoryTab2;
    View categoryIndicator1, categoryIndicator2;
    View sortLayout, sortLayout2;
    View noCouponView, couponHintText;

    // 点击事件
    View.OnClickListener tabClickListener = new SortTabClickListener(this);


    // ==================== 状态变量 ====================
    boolean categoryMode = true; // true: Gaojishaixuan2模式, false: Gaojishaixuan4模式

    /**
     * Public selection index that resetFilter puts back to 0; set筛选条件 neither reads nor writes it,
     * so it and the highlighted tab are not tied together here.
     */
    public int selectedIndex = 0;  // 默认排序
    /**
     * Sort fragment used only in category mode. Its initial value is the one set筛选条件(0) writes,
     * which matches the first tab that initView highlights.
     */
    String searchUrl2="&orderby=create_time&desc=desc";


    public int pendingIndex = 0;
    /**
     * Value placed after '&sort=' in super mode; resetFilter restores "0", which gives '&sort=0'.
     */
    String realUrl="0";
    /**
     * Appended as it stands after the Tmall fragment, in category-mode strings only; when it is
     * empty nothing is added.
     */
    String search="";

    String shaixuantiaojian="";
    public String get超级排序_类别() {
        return "&sort=" + realUrl;
    }
    /**
     * First clears all three category tabs to black text and gray arrows, so at most one tab ends
     * up highlighted. Indices 0–3 mark the first tab, 4–5 the second and 6–7 the third; for 4–7 a
     * down arrow means desc and an up arrow means asc. Any other index leaves every tab plain and
     * searchUrl2 unchanged.
     */
    public void set筛选条件(int index) {
        tabText1.setTextColor(Color.parseColor("#000000"));
        tabText2.setTextColor(Color.parseColor("#000000"));
        tabText3.setTextColor(Color.parseColor("#000000"));
        tabImage1.setImageResource(R.drawable.list_comp_bottom_gray_colligation);
        tabImage2.setImageResource(R.drawable.list_comp_bottom_gray);
        tabImage3.setImageResource(R.drawable.list_comp_bottom_gray);

        // Example: index 5 highlights the second tab with the up arrow and sets searchUrl2 to
        // '&orderby=good_price_last_coupon&desc=asc'.
        switch (index) {
            case 0: // 综合
                tabText1.setTextColor(Color.parseColor("#BE9761"));
                tabImage1.setImageResource(R.drawable.list_comp_bottom_colligation);
                searchUrl2="&orderby=create_time&desc=desc";
                break;
            case 1: // 价格降序
                tabText1.setTextColor(Color.parseColor("#BE9761"));
                tabImage1.setImageResource(R.drawable.list_comp_bottom_colligation);
                searchUrl2="&orderby=good_price&desc=desc";
                break;
            case 2: // 价格升序
                tabText1.setTextColor(Color.parseColor("#BE9761"));
                tabImage1.setImageResource(R.drawable.list_comp_bottom_colligation);

                searchUrl2="&orderby=good_price&desc=asc";
                break;
            case 3: // 比例降序
                tabText1.setTextColor(Color.parseColor("#BE9761"));
                tabImage1.setImageResource(R.drawable.list_comp_bottom_colligation);

                searchUrl2="&orderby=good_ratio&desc=desc";
                break;
            case 4: // 券后价降序
                tabText2.setTextColor(Color.parseColor("#BE9761"));
                tabImage2.setImageResource(R.drawable.list_comp_bottom);
                searchUrl2="&orderby=good_price_last_coupon&desc=desc";
                break;
            case 5: // 券后价升序
                tabText2.setTextColor(Color.parseColor("#BE9761"));
                tabImage2.setImageResource(R.drawable.list_comp_top);
                searchUrl2="&orderby=good_price_last_coupon&desc=asc";
                break;
            case 6: // 销量降序
                tabText3.setTextColor(Color.parseColor("#BE9761"));
                tabImage3.setImageResource(R.drawable.list_comp_bottom);
                searchUrl2="&orderby=good_moth_amount&desc=desc";
                break;
            case 7: // 销量升序
                tabText3.setTextColor(Color.parseColor("#BE9761"));
                tabImage3.setImageResource(R.drawable.list_comp_top);
                searchUrl2="&orderby=good_moth_amount&desc=asc";
                break;
        }

    }
    /**
     * Callback contract for whoever owns the panel; no method in this class calls it directly.
     */
    public interface FilterListener {
        void onReset();
        void onItemClick(View tabSelected, int index);
    }


    // ==================== 构造函数 ====================
    public Gaojishaixuan2(Context context,FilterListener listener) {
        super(context);
        this.listener=listener;
        setOrientation(LinearLayout.VERTICAL);
        // Registering a click listener also makes the panel clickable, so touches on its empty
        // areas stop here instead of reaching views behind it.
        this.setOnClickListener(new PanelClickListener(this));
        // Field initializers have already run at this point, so tabClickListener exists when
        // initView attaches it to the tabs.
        initView();
    }


    // ==================== 初始化视图 ====================
    private void initView() {
        // 加载分类模式布局
        LayoutInflater.from(getContext()).inflate(R.layout.leibie_tab2, this, true);

        // 初始化切换控件
        categoryTab1 = findViewById(R.id.sousuolei1);
        // Every lookup assumes leibie_tab2 contains the id. findViewById returns null for a
        // missing id, which fails at that view's first use below.
        categoryTab2 = findViewById(R.id.sousuolei2);
        categoryIndicator1 = findViewById(R.id.sousuolei1_biao);
        categoryIndicator2 = findViewById(R.id.sousuolei2_biao);
        sortLayout = findViewById(R.id.paixv);
        sortLayout2 = findViewById(R.id.paixv2);
        noCouponView = findViewById(R.id.wuquan);
        couponHintText = findViewById(R.id.kaiguantext);

        // 初始化分类模式视图
        tabItem1 = findViewById(R.id.leibie_tab_tab1);
        tabItem2 = findViewById(R.id.leibie_tab_tab2);
        tabItem3 = findViewById(R.id.leibie_tab_tab3);
        tabItem4 = findViewById(R.id.leibie_tab_tab4);
        tabText1 = (TextView) findViewById(R.id.leibie_tab_text1);
        tabText2 = (TextView) findViewById(R.id.leibie_tab_text2);
        tabText3 = (TextView) findViewById(R.id.leibie_tab_text3);
        tabText4 = (TextView) findViewById(R.id.leibie_tab_text4);
        tabImage1 = (ImageView) findViewById(R.id.leibie_tab_img1);
        tabImage2 = (ImageView) findViewById(R.id.leibie_tab_img2);
        tabImage3 = (ImageView) findViewById(R.id.leibie_tab_img3);
        couponSwitch = (ShSwitchView) findViewById(R.id.kaiguan);
        couponSwitch.setTintColor(Color.parseColor("#BE9761"));
        // Only the coupon switch is forced off here; the Tmall switch keeps the state ShSwitchView
        // starts with until resetFilter turns it off.
        couponSwitch.setOn( false);

        tmallSwitch = (ShSwitchView) findViewById(R.id.kaiguan2);
        tmallSwitch.setTintColor(Color.parseColor("#BE9761"));

        // The first category tab starts highlighted, matching the create_time sort that searchUrl2
        // starts with.
        tabText1.setTextColor(Color.parseColor("#BE9761"));
        //按钮初始状态
        categoryIndicator1.setBackgroundDrawable(RoundDrawableFactory.create(
                dpToPx(2),
                Color.parseColor("#BE9761"),
                Color.parseColor("#BE9761"),
                -2
        ));
        // Both indicators get the same drawable, so only their visibility shows which mode is
        // active.
        categoryIndicator2.setBackgroundDrawable(RoundDrawableFactory.create(
                dpToPx(2),
                Color.parseColor("#BE9761"),
                Color.parseColor("#BE9761"),
                -2
        ));
        // Starting visibility matches category mode. No method in this class hides noCouponView;
        // switchToSuperMode only makes it visible again.
        categoryIndicator2.setVisibility(View.INVISIBLE);
        noCouponView.setVisibility(View.VISIBLE);
        couponSwitch.setVisibility(View.GONE);
        couponHintText.setVisibility(View.GONE);

        // 切换按钮点击事件
        categoryTab1.setOnClickListener(new CategoryTab1ClickListener(this));
        categoryTab2.setOnClickListener(new CategoryTab2ClickListener(this));

        // Toggling either switch changes what get超级优惠券_类别 or get超级天猫_类别 returns, and
        // isSearchUnchanged then reports a change.
        couponSwitch.setOnSwitchStateChangeListener(new CouponSwitchListener(this));

        tmallSwitch.setOnSwitchStateChangeListener(new TmallSwitchListener(this));

        // 设置点击事件
        tabItem1.setOnClickListener(new TabItem1ClickListener(this));
        tabItem2.setOnClickListener(new TabItem2ClickListener(this));
        tabItem3.setOnClickListener(new TabItem3ClickListener(this));
        tabItem4.setOnClickListener(new TabItem4ClickListener(this));

        // 初始化Gaojishaixuan4模式视图
        tab2Item1 = findViewById(R.id.leibie_tab2_tab1);
        tab2Item2 = findViewById(R.id.leibie_tab2_tab2);
        tab2Item3 = findViewById(R.id.leibie_tab2_tab3);
        tab2Item4 = findViewById(R.id.leibie_tab2_tab4);
        tab2Item5 = findViewById(R.id.leibie_tab2_tab5);
        tab2Text1 = (TextView) findViewById(R.id.leibie_tab2_text1);
        tab2Text2 = (TextView) findViewById(R.id.leibie_tab2_text2);
        tab2Text3 = (TextView) findViewById(R.id.leibie_tab2_text3);
        tab2Text4 = (TextView) findViewById(R.id.leibie_tab2_text4);
        tab2Text5 = (TextView) findViewById(R.id.leibie_tab2_text5);

        tab2Image2 = (ImageView) findViewById(R.id.leibie_tab2_img2);

        tab2Text1.setTextColor(Color.parseColor("#BE9761"));

        // 设置点击事件
        tab2Item1.setOnClickListener(tabClickListener);
        // The first four super-mode tabs share one listener instance; the fifth gets its own.
        tab2Item2.setOnClickListener(tabClickListener);
        tab2Item3.setOnClickListener(tabClickListener);
        tab2Item4.setOnClickListener(tabClickListener);

        tab2Item5.setOnClickListener(new Tab2Item5ClickListener(this));
    }


    /**
     * Part of every super-mode string, for example '&has_coupon=1' when the switch is on;
     * category-mode strings never include it.
     */
    public String get超级优惠券_类别() {
        return "&has_coupon=" + (couponSwitch.isOn() ? "1" : "0");
    }

    // 切换到超级模式：显示优惠券开关和第二排序栏
    public void switchToSuperMode() {
        // Every query builder checks isCategoryMode, so this flag alone decides which string
        // get搜索参数 builds. The sort and switch state is kept, not reset, when the mode changes.
        categoryMode = false;
        sortLayout.setVisibility(View.GONE);
        noCouponView.setVisibility(View.VISIBLE);
        sortLayout2.setVisibility(View.VISIBLE);
        couponSwitch.setVisibility(View.VISIBLE);
        couponHintText.setVisibility(View.VISIBLE);
        categoryIndicator1.setVisibility(View.INVISIBLE);
        categoryIndicator2.setVisibility(View.VISIBLE);
    }

    // 切换回分类模式：switchToSuperMode 的反向
    public void switchToCategoryMode() {
        // Leaves searchUrl2, realUrl and both switches as they were, so the next category string
        // is rebuilt from the earlier choices.
        categoryMode = true;
        sortLayout.setVisibility(View.VISIBLE);
        sortLayout2.setVisibility(View.GONE);
        couponSwitch.setVisibility(View.GONE);
        couponHintText.setVisibility(View.GONE);
        categoryIndicator1.setVisibility(View.VISIBLE);
        categoryIndicator2.setVisibility(View.INVISIBLE);
    }

    /** Back to the defaults without telling the listener: category mode, newest first, both switches off, no price range. */
    public void resetFilter() {
        switchToCategoryMode();
        selectedIndex = 0;
        // Re-highlights the first tab and restores the create_time fragment. yuanyousearchurl is
        // not cleared, so isSearchUnchanged afterwards still compares against the last recorded
        // search.
        set筛选条件(0);
        couponSwitch.setOn(false);
        tmallSwitch.setOn(false);
        search = "";
        realUrl = "0";
        minPrice = 0;
        maxPrice = 0;
    }

    /** Sousuo's name for isCategoryMode. */
    public boolean useNormalSearch() {
        return isCategoryMode();
    }

    /** Sousuo's name for isSearchUnchanged. */
    public boolean isUnchanged() {
        return isSearchUnchanged();
    }

    /** The pdd search's name for isSearchUnchanged. */
    public boolean isParamsChanged() {
        return isSearchUnchanged();
    }

    /** The jd search's name for isSearchUnchanged. */
    public boolean 参数改变过() {
        return isSearchUnchanged();
    }

    /** The jd search's name for isCategoryMode. */
    public boolean 获得筛选类型() {
        return isCategoryMode();
    }



    //查询网络链接
    String yuanyousearchurl="";

    /**
     * Besides returning the string, this records it as the baseline for isSearchUnchanged, so
     * calling it marks the current state as searched. With defaults in category mode and Tmall on
     * it gives '&orderby=create_time&desc=desc&good_istmall=1'. In super mode with realUrl "0",
     * coupon on and Tmall off it gives '&sort=0&has_coupon=1&is_tmall=0'. Neither form includes
     * the price bounds.
     */
    public String get搜索参数() {
        if (isCategoryMode()) {

            yuanyousearchurl=searchUrl2+get超级天猫_类别()+search;
            return yuanyousearchurl;
        }else {
            yuanyousearchurl=get超级排序_类别() + get超级优惠券_类别()+get超级天猫_类别();
            return yuanyousearchurl;
        }
    }
    //这是对比网络链接的
    public boolean isSearchUnchanged() {
        // The record starts empty while both rebuilt forms are non-empty, so this is false until
        // get搜索参数 has run. A mode switch also gives false, because category strings start with
        // '&orderby' and super strings start with '&sort'.
        boolean zhuangtai= false;
        if (isCategoryMode()) {
            zhuangtai=(yuanyousearchurl.equals(searchUrl2+get超级天猫_类别()+search));
        }else {
            zhuangtai=(yuanyousearchurl.equals(get超级排序_类别() + get超级优惠券_类别()+get超级天猫_类别()));
        }
        return zhuangtai;
    }


    // ==================== 价格弹窗方法 ====================
    PriceDialog priceDialog;
    /**
     * A bound of 0 means none is set: showPriceDialog fills an input only when its value is above
     * 0, and resetFilter writes 0 back.
     */
    double minPrice = 0.0d;
    double maxPrice = 0.0d;

    public void showPriceDialog() {
        // A new dialog is built on every call and replaces the earlier reference. Both style
        // helpers read priceDialog, so it must be assigned before they run.
        priceDialog = new PriceDialog(getContext(), "", "价格区间", "重置", "确定", "", new PriceDialogCallback(this));
        priceDialog.messageView.setPadding(DensityUtil.dp2px(20), DensityUtil.dp2px(20), DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        priceDialog.panel.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(10), -1, -1, -2));
        priceDialog.messageView.setTextColor(Color.BLACK);
        priceDialog.messageView.setTextSize(16.0f);
        priceDialog.messageView.setGravity(119);
        styleLeftButton(14, Color.BLACK, Color.WHITE, Color.parseColor("#DDDDDD"));
        styleRightButton(14, -1, Color.parseColor("#ff3100"), Color.parseColor("#AAff3100"));
        priceDialog.prepare();

        // Locale.US keeps the decimal separator a dot, which the '.00' and '.0' stripping and
        // Double.parseDouble depend on. With a comma the stripping would not match, and parsing a
        // string such as '12,50' throws.
        DecimalFormat df2 = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        DecimalFormat df3 = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));

        // Picks the shorter text: if rounding to one decimal gives the same number as rounding to
        // two, the one-decimal form is used, otherwise the two-decimal form. If
        // StringUtils.replace removes the given substring, 12 shows as '12', 12.5 as '12.5' and
        // 12.34 as '12.34'.
        if (minPrice > 0) {
            if (Double.parseDouble(StringUtils.replace(df2.format(minPrice), ".00", "")) == Double.parseDouble(StringUtils.replace(df3.format(minPrice), ".0", ""))) {
                priceDialog.minPriceInput.setText(StringUtils.replace(df3.format(minPrice), ".0", ""));
            } else {
                priceDialog.minPriceInput.setText(StringUtils.replace(df2.format(minPrice), ".00", ""));
            }
        }
        // The upper bound is shortened the same way.
        if (maxPrice > 0) {
            if (Double.parseDouble(StringUtils.replace(df2.format(maxPrice), ".00", "")) == Double.parseDouble(StringUtils.replace(df3.format(maxPrice), ".0", ""))) {
                priceDialog.maxPriceInput.setText(StringUtils.replace(df3.format(maxPrice), ".0", ""));
            } else {
                priceDialog.maxPriceInput.setText(StringUtils.replace(df2.format(maxPrice), ".00", ""));
            }
        }
        priceDialog.show();
    }

    /**
     * Only buttonStyle values 0, 1 and 2 change the left button; any other value leaves it as it
     * was. Style 0 gives 10dp to radii entries 4–7, style 1 only to entries 6–7, and style 2 uses
     * a flat shape.
     */
    public void styleLeftButton(int textSize, int textColor, int bgColor, int borderColor) {
        switch (priceDialog.buttonStyle) {
            case 0:
                priceDialog.leftButton.setBackgroundDrawable(RoundDrawableFactory.createWithRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10)}, bgColor, borderColor));
                priceDialog.leftButton.setTextColor(textColor);
                priceDialog.leftButton.setTextSize(textSize);
                break;
            case 1:
                priceDialog.leftButton.setBackgroundDrawable(RoundDrawableFactory.createWithRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, DensityUtil.dp2px(10), DensityUtil.dp2px(10)}, bgColor, borderColor));
                priceDialog.leftButton.setTextColor(textColor);
                priceDialog.leftButton.setTextSize(textSize);
                break;
            case 2:
                priceDialog.leftButton.setBackgroundDrawable(RoundDrawableFactory.create(0.0f, bgColor, borderColor, -2));
                priceDialog.leftButton.setTextColor(textColor);
                priceDialog.leftButton.setTextSize(textSize);
                break;
        }
    }

    /**
     * Only styles 1 and 2 change the right button. Style 1 gives 10dp to radii entries 4–5.
     */
    public void styleRightButton(int textSize, int textColor, int bgColor, int borderColor) {
        switch (priceDialog.buttonStyle) {
            case 1:
                priceDialog.rightButton.setBackgroundDrawable(RoundDrawableFactory.createWithRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, DensityUtil.dp2px(10), DensityUtil.dp2px(10), 0.0f, 0.0f}, bgColor, borderColor));
                priceDialog.rightButton.setTextColor(textColor);
                priceDialog.rightButton.setTextSize(textSize);
                break;
            case 2:
                priceDialog.rightButton.setBackgroundDrawable(RoundDrawableFactory.create(0.0f, bgColor, borderColor, -2));
                priceDialog.rightButton.setTextColor(textColor);
                priceDialog.rightButton.setTextSize(textSize);
                break;
        }
    }

    public boolean isCategoryMode() {
        return categoryMode;
    }

    /**
     * The two modes differ in parameter name and rule: category mode adds '&good_istmall=1' only
     * while the switch is on and nothing otherwise, while super mode always adds '&is_tmall='
     * followed by 1 or 0.
     */
    public String get超级天猫_类别() {
        if (isCategoryMode()) {
            // 分类模式 - 只有开启时才返回参数，关闭时返回空
            if (tmallSwitch.isOn()) {
                return "&good_istmall=1";
            } else {
                return ""; // 关闭时返回空字符串
            }
        } else {
            return "&is_tmall=" + (tmallSwitch.isOn() ? "1" : "0");
        }
    }

    public void onFilterUpdated() {
    }
}
