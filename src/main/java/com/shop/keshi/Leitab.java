/*
 * A sort bar built from an inflated layout that keeps one sort mode, recolours its tabs,
 * sub-options and arrows to match, and turns the mode into a query fragment that getOrderQuery
 * returns. The four tabs and four sub-options each click through their own listener object, which
 * holds this view. The public handlers change the mode, close the collapsible panel and then call
 * the TabListener. A price-range dialog is rebuilt on each showPriceDialog call, styled through
 * styleLeftButton and styleRightButton, and prefilled from minPrice and maxPrice when they are
 * above zero.
 */
package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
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

public class Leitab extends LinearLayout {

    // 排序模式常量
    private static final int SORT_DEFAULT = 0;
    /**
     * Modes 0 to 3 all highlight the first tab and differ by which of the four sub-options is lit;
     * 4 and 5 are the descending and ascending pair for the second tab, and 6 and 7 are the pair
     * for the third.
     */
    private static final int SORT_PRICE_DESC = 1;
    private static final int SORT_PRICE_ASC = 2;
    private static final int SORT_RATIO = 3;
    private static final int SORT_COUPON_PRICE_DESC = 4;
    private static final int SORT_COUPON_PRICE_ASC = 5;
    private static final int SORT_SALES_DESC = 6;
    private static final int SORT_SALES_ASC = 7;

    /**
     * onSortChanged is called by onPriceSortClick and onSalesSortClick after the new mode has been
     * applied.
     */
    public static interface TabListener {
        void onSortChanged();
        void onToggle();
        void onPriceSort();
        void onShow();
        void onHide();
    }

    /**
     * Must be set through setOnleibie before either sort handler runs, since both call it without
     * a null check.
     */
    TabListener listener;
    /**
     * Only values 0 to 7 have a case in refreshTabs; any other value leaves every tab in its reset
     * look and keeps the previous orderQuery.
     */
    int sortMode = SORT_DEFAULT;
    String orderQuery = "";
    /**
     * Joined after orderQuery in getOrderQuery; refreshTabs never changes it, so a sort change
     * keeps whatever suffix is set.
     */
    String orderSuffix = "";
    /**
     * A value of zero or below leaves the matching dialog input blank.
     */
    double minPrice = 0;
    double maxPrice = 0;
    /**
     * Replaced by a new instance on every showPriceDialog call; the button styling methods read
     * it, so they only work once it exists.
     */
    PriceDialog priceDialog;

    // Views
    LinearLayout comprehensiveLayout, tabLayout1, tabLayout2, tabLayout3, tabLayout4;
    TextView tab1Text, tab2Text, tab3Text, tab4Text;
    TextView subText1, subText2, subText3, subText4;
    ImageView arrowImage1, arrowImage2, arrowImage3;

    public Leitab(Context context) {
        super(context);
        initViews();
    }

    public Leitab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public Leitab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void setOnleibie(TabListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        // Attaches the layout to this view, so the findViewById calls below can find the inflated
        // children and must come after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.leibie_tab, this, true);

        tabLayout1 = (LinearLayout) this.findViewById(R.id.leibie_tab_tab1);
        tabLayout2 = (LinearLayout) this.findViewById(R.id.leibie_tab_tab2);
        tabLayout3 = (LinearLayout) this.findViewById(R.id.leibie_tab_tab3);
        tabLayout4 = (LinearLayout) this.findViewById(R.id.leibie_tab_tab4);

        tab1Text = (TextView) this.findViewById(R.id.leibie_tab_text1);
        tab2Text = (TextView) this.findViewById(R.id.leibie_tab_text2);
        tab3Text = (TextView) this.findViewById(R.id.leibie_tab_text3);
        tab4Text = (TextView) this.findViewById(R.id.leibie_tab_text4);

        comprehensiveLayout = (LinearLayout) this.findViewById(R.id.leibie_tab_zonghe);
        subText1 = (TextView) this.findViewById(R.id.leibie_tab_zongge1);
        subText2 = (TextView) this.findViewById(R.id.leibie_tab_zongge2);
        subText3 = (TextView) this.findViewById(R.id.leibie_tab_zongge3);
        subText4 = (TextView) this.findViewById(R.id.leibie_tab_zongge4);

        // Paints the first tab and first sub-option in the accent colour to match the initial
        // SORT_DEFAULT without running refreshTabs, so orderQuery stays empty until setSortMode is
        // first called.
        tab1Text.setTextColor(Color.parseColor("#BE9761"));
        subText1.setTextColor(Color.parseColor("#BE9761"));

        arrowImage1 = (ImageView) this.findViewById(R.id.leibie_tab_img1);
        arrowImage2 = (ImageView) this.findViewById(R.id.leibie_tab_img2);
        arrowImage3 = (ImageView) this.findViewById(R.id.leibie_tab_img3);

        tabLayout1.setOnClickListener(new TabOneClickListener(this));
        tabLayout2.setOnClickListener(new TabTwoClickListener(this));
        tabLayout3.setOnClickListener(new TabThreeClickListener(this));
        tabLayout4.setOnClickListener(new TabFourClickListener(this));

        subText1.setOnClickListener(new SubItemOneClickListener(this));
        subText2.setOnClickListener(new SubItemTwoClickListener(this));
        subText3.setOnClickListener(new SubItemThreeClickListener(this));
        subText4.setOnClickListener(new SubItemFourClickListener(this));
    }

    public void hideFilter() {
        comprehensiveLayout.setVisibility(View.GONE);
    }

    /**
     * Example: in SORT_SALES_ASC this returns "&orderby=good_moth_amount&desc=asc" followed by
     * orderSuffix.
     */
    public String getOrderQuery() {
        return orderQuery + orderSuffix;
    }

    /**
     * Zero is View.VISIBLE, so a visible panel is hidden and INVISIBLE or GONE makes it visible;
     * the result is true only when the panel was just shown.
     */
    public boolean toggleFilter() {
        boolean isVisible = false;
        if (comprehensiveLayout.getVisibility() == 0) {
            comprehensiveLayout.setVisibility(View.GONE);
        } else {
            comprehensiveLayout.setVisibility(View.VISIBLE);
            isVisible = true;
        }
        return isVisible;
    }

    /**
     * Flips between coupon-price descending and ascending; from any other mode it starts at
     * descending (mode 4). The panel is closed, setSortMode runs refreshTabs, and only then is the
     * listener told.
     */
    public void onPriceSortClick() {
        if (comprehensiveLayout.getVisibility() == 0) {
            comprehensiveLayout.setVisibility(View.GONE);
        }

        if (sortMode == SORT_COUPON_PRICE_DESC) {
            setSortMode(SORT_COUPON_PRICE_ASC);
        } else {
            setSortMode(SORT_COUPON_PRICE_DESC);
        }

        hideFilter();
        listener.onSortChanged();
    }

    /**
     * Same pattern for sales: mode 6 becomes 7, while 7 or any other mode becomes 6.
     */
    public void onSalesSortClick() {
        if (comprehensiveLayout.getVisibility() == 0) {
            comprehensiveLayout.setVisibility(View.GONE);
        }

        if (sortMode == SORT_SALES_DESC) {
            setSortMode(SORT_SALES_ASC);
        } else {
            setSortMode(SORT_SALES_DESC);
        }

        hideFilter();
        listener.onSortChanged();
    }

    /**
     * Closes the panel and opens the price dialog; unlike the sort handlers it leaves sortMode
     * alone and does not call the listener.
     */
    public void onComprehensiveClick() {
        if (comprehensiveLayout.getVisibility() == 0) {
            comprehensiveLayout.setVisibility(View.GONE);
        }
        showPriceDialog();
    }

    public int getSortMode() {
        return sortMode;
    }

    /**
     * Every mode change goes through here so colours, arrows and orderQuery are rebuilt together.
     */
    public void setSortMode(int mode) {
        sortMode = mode;
        refreshTabs();
    }

    /**
     * Resets everything to the neutral look first, then highlights only what the current mode
     * owns; tab4Text is never recoloured here.
     */
    public void refreshTabs() {
        // Reset all tab text to default color
        tab1Text.setTextColor(Color.parseColor("#000000"));
        tab2Text.setTextColor(Color.parseColor("#000000"));
        tab3Text.setTextColor(Color.parseColor("#000000"));

        // Reset arrow images to default
        arrowImage1.setImageResource(R.drawable.list_comp_bottom_gray_colligation);
        arrowImage2.setImageResource(R.drawable.list_comp_bottom_gray);
        arrowImage3.setImageResource(R.drawable.list_comp_bottom_gray);

        // Reset sub-text colors
        subText1.setTextColor(Color.parseColor("#999999"));
        subText2.setTextColor(Color.parseColor("#999999"));
        subText3.setTextColor(Color.parseColor("#999999"));
        subText4.setTextColor(Color.parseColor("#999999"));

        // Modes 0 to 3 share the first tab's accent and arrow. The second and third tabs switch
        // between the list_comp_bottom drawable for descending and list_comp_top for ascending.
        switch (sortMode) {
            case SORT_DEFAULT:
                tab1Text.setTextColor(Color.parseColor("#BE9761"));
                arrowImage1.setImageResource(R.drawable.list_comp_bottom_colligation);
                subText1.setTextColor(Color.parseColor("#BE9761"));
                orderQuery = "&orderby=create_time&desc=desc";
                break;
            case SORT_PRICE_DESC:
                tab1Text.setTextColor(Color.parseColor("#BE9761"));
                arrowImage1.setImageResource(R.drawable.list_comp_bottom_colligation);
                subText2.setTextColor(Color.parseColor("#BE9761"));
                orderQuery = "&orderby=good_price&desc=desc";
                break;
            case SORT_PRICE_ASC:
                tab1Text.setTextColor(Color.parseColor("#BE9761"));
                arrowImage1.setImageResource(R.drawable.list_comp_bottom_colligation);
                subText3.setTextColor(Color.parseColor("#BE9761"));
                orderQuery = "&orderby=good_price&desc=asc";
                break;
            case SORT_RATIO:
                tab1Text.setTextColor(Color.parseColor("#BE9761"));
                arrowImage1.setImageResource(R.drawable.list_comp_bottom_colligation);
                subText4.setTextColor(Color.parseColor("#BE9761"));
                orderQuery = "&orderby=good_ratio&desc=desc";
                break;
            case SORT_COUPON_PRICE_DESC:
                tab2Text.setTextColor(Color.parseColor("#BE9761"));
                arrowImage2.setImageResource(R.drawable.list_comp_bottom);
                orderQuery = "&orderby=good_price_last_coupon&desc=desc";
                break;
            case SORT_COUPON_PRICE_ASC:
                tab2Text.setTextColor(Color.parseColor("#BE9761"));
                arrowImage2.setImageResource(R.drawable.list_comp_top);
                orderQuery = "&orderby=good_price_last_coupon&desc=asc";
                break;
            case SORT_SALES_DESC:
                tab3Text.setTextColor(Color.parseColor("#BE9761"));
                arrowImage3.setImageResource(R.drawable.list_comp_bottom);
                orderQuery = "&orderby=good_moth_amount&desc=desc";
                break;
            case SORT_SALES_ASC:
                tab3Text.setTextColor(Color.parseColor("#BE9761"));
                arrowImage3.setImageResource(R.drawable.list_comp_top);
                orderQuery = "&orderby=good_moth_amount&desc=asc";
                break;
        }
    }

    /**
     * Builds a fresh dialog with a handler that holds this view and a 10dp rounded background. The
     * buttons are styled before initLayout, and the price inputs are filled before showDialog.
     */
    public void showPriceDialog() {
        priceDialog = new PriceDialog(this.getContext(), "", "价格区间", "重置", "确定", "", new ResultHandler(this));
        priceDialog.contentText.setPadding(DensityUtil.dp2px(20), DensityUtil.dp2px(20), DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        priceDialog.rootLayout.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(10), -1, -1, -2));
        priceDialog.contentText.setTextColor(Color.BLACK);
        priceDialog.contentText.setTextSize(16);
        priceDialog.contentText.setGravity(Gravity.FILL);
        // Left button: black text on white with a grey border colour; right button: white text (-1
        // is white) on a red fill.
        styleLeftButton(14, Color.BLACK, Color.WHITE, Color.parseColor("#DDDDDD"));
        styleRightButton(14, -1, Color.parseColor("#ff3100"), Color.parseColor("#AAff3100"));
        priceDialog.initLayout();

        // Locale.US symbols give a dot as the decimal separator, which both the string replacement
        // and Double.parseDouble depend on.
        DecimalFormat decimalFormat1 = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        DecimalFormat decimalFormat2 = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));

        // Picks the shorter text that keeps the value. For 10, both "10.00" and "10.0" strip to
        // 10, so "10" is shown. For 12.5, 12.50 equals 12.5, so "12.5" is shown. For 12.34, 12.34
        // differs from 12.3, so the two-decimal "12.34" is used.
        if (minPrice > 0) {
            double num1 = Double.parseDouble(StringUtils.replace(decimalFormat1.format(minPrice), ".00", ""));
            double num2 = Double.parseDouble(StringUtils.replace(decimalFormat2.format(minPrice), ".0", ""));

            if (num1 == num2) {
                priceDialog.minPriceInput.setText(StringUtils.replace(decimalFormat2.format(minPrice), ".0", ""));
            } else {
                priceDialog.minPriceInput.setText(StringUtils.replace(decimalFormat1.format(minPrice), ".00", ""));
            }
        }

        // Same two-format choice for the upper bound.
        if (maxPrice > 0) {
            double num1 = Double.parseDouble(StringUtils.replace(decimalFormat1.format(maxPrice), ".00", ""));
            double num2 = Double.parseDouble(StringUtils.replace(decimalFormat2.format(maxPrice), ".0", ""));

            if (num1 == num2) {
                priceDialog.maxPriceInput.setText(StringUtils.replace(decimalFormat2.format(maxPrice), ".0", ""));
            } else {
                priceDialog.maxPriceInput.setText(StringUtils.replace(decimalFormat1.format(maxPrice), ".00", ""));
            }
        }

        priceDialog.showDialog();
    }

    /**
     * Reads priceDialog.buttonStyle, so it must run after the dialog is constructed. In the
     * eight-entry radius array, style 0 sets the last four entries to 10dp and style 1 only the
     * last two; style 2 passes 0 to create. Any other style leaves the button unstyled.
     */
    public void styleLeftButton(int textSize, int textColor, int bgColor, int borderColor) {
        switch (priceDialog.buttonStyle) {
            case 0:
                Drawable drawable = RoundDrawableFactory.createWithRadii(new float[]{0, 0, 0, 0, (float)DensityUtil.dp2px(10), (float)DensityUtil.dp2px(10), (float)DensityUtil.dp2px(10), (float)DensityUtil.dp2px(10)}, bgColor, borderColor);
                priceDialog.leftButton.setBackgroundDrawable(drawable);
                priceDialog.leftButton.setTextColor(textColor);
                priceDialog.leftButton.setTextSize(textSize);
                break;
            case 1:
                Drawable drawable2 = RoundDrawableFactory.createWithRadii(new float[]{0, 0, 0, 0, 0, 0, (float)DensityUtil.dp2px(10), (float)DensityUtil.dp2px(10)}, bgColor, borderColor);
                priceDialog.leftButton.setBackgroundDrawable(drawable2);
                priceDialog.leftButton.setTextColor(textColor);
                priceDialog.leftButton.setTextSize(textSize);
                break;
            case 2:
                Drawable drawable3 = RoundDrawableFactory.create(0, bgColor, borderColor, -2);
                priceDialog.leftButton.setBackgroundDrawable(drawable3);
                priceDialog.leftButton.setTextColor(textColor);
                priceDialog.leftButton.setTextSize(textSize);
                break;
        }
    }

    /**
     * Has no case 0, so with buttonStyle 0 or any value outside 1 and 2 the right button keeps its
     * own look; style 1 sets the fifth and sixth radius entries.
     */
    public void styleRightButton(int textSize, int textColor, int bgColor, int borderColor) {
        switch (priceDialog.buttonStyle) {
            case 1:
                Drawable drawable = RoundDrawableFactory.createWithRadii(new float[]{0, 0, 0, 0, (float)DensityUtil.dp2px(10), (float)DensityUtil.dp2px(10), 0, 0}, bgColor, borderColor);
                priceDialog.rightButton.setBackgroundDrawable(drawable);
                priceDialog.rightButton.setTextColor(textColor);
                priceDialog.rightButton.setTextSize(textSize);
                break;
            case 2:
                Drawable drawable2 = RoundDrawableFactory.create(0, bgColor, borderColor, -2);
                priceDialog.rightButton.setBackgroundDrawable(drawable2);
                priceDialog.rightButton.setTextColor(textColor);
                priceDialog.rightButton.setTextSize(textSize);
                break;
        }
    }
}
