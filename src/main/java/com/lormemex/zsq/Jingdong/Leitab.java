/*
 * Builds a filter and sort bar for a product list and turns what the user picks into a URL query
 * fragment. Each constructor inflates the layout and wires the click handlers through initViews;
 * the handlers are classes that receive this view. Sort choices go through setSortIndex, which
 * sets sortParam and recolours the tabs. The four boolean flags drive both the chip styling in
 * updateTabColors and the flag parameters, and buildQuery joins these parts with the optional
 * keyword. resetSort, togglePriceSort and toggleSecondarySort call the CategoryListener without a
 * null check, so setOnleibie must be called before any of them runs.
 */
package com.lormemex.zsq.Jingdong;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.shop.keshi.PriceDialog;
import com.lormemex.zsqdlb.util.StringUtils;
import com.lormemex.zsqdlb.util.UrlEncoder;
import com.ralsatra.R;
import com.ralsatra.RoundDrawableFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Leitab extends LinearLayout {

    TextView subTab4Text;
    TextView subTab3Text;
    TextView subTab2Text;
    TextView tab3Text;
    TextView tab2Text;
    TextView tab1Text;
    public TextView tab4Text;
    ImageView tab3Icon;
    ImageView tab2Icon;
    ImageView tab1Icon;
    TextView subTab1Text;
    PriceDialog priceDialog;
    LinearLayout comprehensiveLayout;
    LinearLayout tab4Layout;
    LinearLayout tab3Layout;
    LinearLayout tab2Layout;
    LinearLayout tab1Layout;
    /**
     * Tag passed to each onTabFive call, so a listener shared by several bars can tell which one
     * fired.
     */
    int mark = 0;
    public void set标记(int 标记){
        mark = 标记;
    }

    /**
     * These four flags are read both by updateTabColors and by the query getters, so after
     * changing one, call updateTabColors to keep the chip in step with the query.
     */
    public boolean hasCoupon;
    public boolean isHot;
    TextView couponTab;
    TextView hotTab;
    public boolean isCollage;
    TextView collageTab;
    public boolean isSelf;
    TextView selfTab;
    CategoryListener categoryListener;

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

    public void setOnleibie(CategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    /**
     * Radius and stroke width are in pixels and the colours are ARGB ints, so a stroke colour of 0
     * gives a fully transparent border.
     */
    public Drawable createBackground(int radius, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(radius);
        gd.setStroke(strokeWidth, strokeColor);
        gd.setColor(fillColor);
        return gd;
    }

    /**
     * Every chip uses the same selected style: a 15dp radius, a 1dp #F72615 border, #FDECEA fill
     * and #F72615 text. Unselected chips get a 13dp radius, black text and #eeeeee fill. selfTab
     * alone keeps a 1px transparent stroke when unselected, so its border size differs slightly
     * from the other three.
     */
    public void updateTabColors() {
        if (!isSelf) {
            selfTab.setTextColor(Color.BLACK);
            selfTab.setBackgroundDrawable(createBackground(DensityUtil.dp2px(13), 1, 0, Color.parseColor("#eeeeee")));
        } else {
            selfTab.setTextColor(Color.parseColor("#F72615"));
            selfTab.setBackgroundDrawable(createBackground(DensityUtil.dp2px(15), DensityUtil.dp2px(1), Color.parseColor("#F72615"), Color.parseColor("#FDECEA")));
        }

        if (!isCollage) {
            collageTab.setTextColor(Color.BLACK);
            collageTab.setBackgroundDrawable(createBackground(DensityUtil.dp2px(13), 0, 0, Color.parseColor("#eeeeee")));
        } else {
            collageTab.setTextColor(Color.parseColor("#F72615"));
            collageTab.setBackgroundDrawable(createBackground(DensityUtil.dp2px(15), DensityUtil.dp2px(1), Color.parseColor("#F72615"), Color.parseColor("#FDECEA")));
        }

        if (!isHot) {
            hotTab.setTextColor(Color.BLACK);
            hotTab.setBackgroundDrawable(createBackground(DensityUtil.dp2px(13), 0, 0, Color.parseColor("#eeeeee")));
        } else {
            hotTab.setTextColor(Color.parseColor("#F72615"));
            hotTab.setBackgroundDrawable(createBackground(DensityUtil.dp2px(15), DensityUtil.dp2px(1), Color.parseColor("#F72615"), Color.parseColor("#FDECEA")));
        }

        if (!hasCoupon) {
            couponTab.setTextColor(Color.BLACK);
            couponTab.setBackgroundDrawable(createBackground(DensityUtil.dp2px(13), 0, 0, Color.parseColor("#eeeeee")));
        } else {
            couponTab.setTextColor(Color.parseColor("#F72615"));
            couponTab.setBackgroundDrawable(createBackground(DensityUtil.dp2px(15), DensityUtil.dp2px(1), Color.parseColor("#F72615"), Color.parseColor("#FDECEA")));
        }
    }

    /**
     * Field initialisers run after super() and before the rest of the constructor body, so this
     * shared listener already exists when initViews attaches it to the four chips.
     */
    View.OnClickListener clickListener = new TabClickListener(this);

    /**
     * Each constructor calls this once; attachToRoot is true, so the inflated children become
     * direct children of this LinearLayout.
     */
    private void initViews() {
        isSelf = false;
        isCollage = false;
        isHot = false;
        hasCoupon = false;
        LayoutInflater.from(getContext()).inflate(R.layout.leibie_tab_jd, this, true);
        tab1Layout = (LinearLayout) this.findViewById(R.id.leibie_tab_tab1);
        tab2Layout = (LinearLayout) this.findViewById(R.id.leibie_tab_tab2);
        tab3Layout = (LinearLayout) this.findViewById(R.id.leibie_tab_tab3);
        tab4Layout = (LinearLayout) this.findViewById(R.id.leibie_tab_tab4);
        tab1Text = (TextView) this.findViewById(R.id.leibie_tab_text1);
        tab2Text = (TextView) this.findViewById(R.id.leibie_tab_text2);
        tab3Text = (TextView) this.findViewById(R.id.leibie_tab_text3);
        tab4Text = (TextView) this.findViewById(R.id.leibie_tab_text4);
        comprehensiveLayout = (LinearLayout) this.findViewById(R.id.leibie_tab_zonghe);
        subTab1Text = (TextView) this.findViewById(R.id.leibie_tab_zongge1);
        subTab2Text = (TextView) this.findViewById(R.id.leibie_tab_zongge2);
        subTab3Text = (TextView) this.findViewById(R.id.leibie_tab_zongge3);
        subTab4Text = (TextView) this.findViewById(R.id.leibie_tab_zongge4);
        // The first tab starts out coloured as selected, but sortParam stays empty until
        // setSortIndex is first called.
        tab1Text.setTextColor(Color.parseColor("#BE9761"));
        subTab1Text.setTextColor(Color.parseColor("#BE9761"));
        tab1Icon = (ImageView) this.findViewById(R.id.leibie_tab_img1);
        tab2Icon = (ImageView) this.findViewById(R.id.leibie_tab_img2);
        tab3Icon = (ImageView) this.findViewById(R.id.leibie_tab_img3);
        selfTab = (TextView) this.findViewById(R.id.kaiguan);
        collageTab = (TextView) this.findViewById(R.id.kaiguan2);
        hotTab = (TextView) this.findViewById(R.id.kaiguan3);
        couponTab = (TextView) this.findViewById(R.id.kaiguan4);
        // The third tab starts hidden.
        tab3Layout.setVisibility(View.GONE);
        tab2Text.setText("价格");
        selfTab.setText("自营");
        collageTab.setText("拼购");
        hotTab.setText("精选");
        couponTab.setText("有券");
        selfTab.setOnClickListener(clickListener);
        collageTab.setOnClickListener(clickListener);
        hotTab.setOnClickListener(clickListener);
        couponTab.setOnClickListener(clickListener);
        // Applied after the flags are cleared, so all four chips start in the unselected style.
        updateTabColors();
        tab1Layout.setOnClickListener(new Tab1ClickListener(this));
        tab2Layout.setOnClickListener(new Tab2ClickListener(this));
        tab3Layout.setOnClickListener(new Tab3ClickListener(this));
        tab4Layout.setOnClickListener(new Tab4ClickListener(this));
        subTab1Text.setOnClickListener(new SubTab1ClickListener(this));
        subTab2Text.setOnClickListener(new SubTab2ClickListener(this));
        subTab3Text.setOnClickListener(new SubTab3ClickListener(this));
        subTab4Text.setOnClickListener(new SubTab4ClickListener(this));
    }

    public void hideComprehensive() {
        comprehensiveLayout.setVisibility(GONE);
    }

    /**
     * Ranges from 0 to 7. Values 0 to 3 are the sub-options of the first tab, 4 and 5 the second
     * tab's descending and ascending order, and 6 and 7 the third tab's.
     */
    int sortIndex = 0;
    String sortParam = "";
    /**
     * Appended right after sortParam in buildQuery and empty unless other code sets it.
     */
    String extraParam = "";

    /**
     * Each part starts with '&', so the caller supplies the leading '?' or joins the result onto
     * an existing query. For example, with sortIndex 4, only isSelf set and the keyword disabled,
     * it returns "&orderby=price&desc=desc&good_isself=1&good_iscollage=0&is_hot=0&has_coupon=0".
     */
    public String buildQuery() {
        return sortParam + extraParam +
                get京东() +
                get拼购() +
                get自营() +
                get精选() +
                get搜素参数();
    }

    /**
     * Emits isSelf as good_isself, always as "1" or "0", so the server gets an explicit value even
     * when the filter is off.
     */
    public String get京东() {
        return "&good_isself=" + (isSelf ? "1" : "0");
    }

    public String get拼购() {
        return "&good_iscollage=" + (isCollage ? "1" : "0");
    }

    /**
     * Emits isHot under is_hot, not isSelf.
     */
    public String get自营() {
        return "&is_hot=" + (isHot ? "1" : "0");
    }

    /**
     * Emits hasCoupon under has_coupon.
     */
    public String get精选() {
        return "&has_coupon=" + (hasCoupon ? "1" : "0");
    }

    /**
     * Returns to sort 0, closes the sub-tab panel and notifies the listener so it can reload.
     */
    public void resetSort() {
        setSortIndex(0);
        hideComprehensive();
        categoryListener.onTabFive(mark);
    }

    /**
     * Alternates between 4 (descending) and 5 (ascending). Coming from any other index, the first
     * press gives 4, the second gives 5 and the third gives 4 again.
     */
    public void togglePriceSort() {
        if (comprehensiveLayout.getVisibility() == View.VISIBLE) {
            comprehensiveLayout.setVisibility(View.GONE);
        }
        if (sortIndex == 4) {
            setSortIndex(5);
        } else {
            setSortIndex(4);
        }
        hideComprehensive();
        categoryListener.onTabFive(mark);
    }

    /**
     * Same toggle pattern as togglePriceSort, but for indices 6 and 7 on the third tab.
     */
    public void toggleSecondarySort() {
        if (comprehensiveLayout.getVisibility() == View.VISIBLE) {
            comprehensiveLayout.setVisibility(View.GONE);
        }
        if (sortIndex == 6) {
            setSortIndex(7);
        } else {
            setSortIndex(6);
        }
        hideComprehensive();
        categoryListener.onTabFive(mark);
    }

    /**
     * Unlike the sort toggles, this only opens the dialog and does not notify the listener; any
     * reload is left to the dialog's own callback.
     */
    public void onPriceRangeClick() {
        if (comprehensiveLayout.getVisibility() == View.VISIBLE) {
            comprehensiveLayout.setVisibility(View.GONE);
        }
        showPriceDialog();
    }

    public int getSortIndex() {
        return sortIndex;
    }

    /**
     * Use this instead of writing sortIndex directly, because sortParam and the tab colours are
     * only recomputed here.
     */
    public void setSortIndex(int index) {
        sortIndex = index;
        updateSortState();
    }

    /**
     * First resets every tab, sub-tab and icon to the unselected look, so exactly one highlight
     * remains afterwards. An index outside 0 to 7 matches no case, which leaves everything
     * unhighlighted and sortParam at its previous value.
     */
    public void updateSortState() {
        tab1Text.setTextColor(Color.parseColor("#000000"));
        tab2Text.setTextColor(Color.parseColor("#000000"));
        tab3Text.setTextColor(Color.parseColor("#000000"));
        tab1Icon.setImageResource(R.drawable.list_comp_bottom_gray_colligation);
        tab2Icon.setImageResource(R.drawable.list_comp_bottom_gray);
        tab3Icon.setImageResource(R.drawable.list_comp_bottom_gray);
        subTab1Text.setTextColor(Color.parseColor("#000000"));
        subTab2Text.setTextColor(Color.parseColor("#000000"));
        subTab3Text.setTextColor(Color.parseColor("#000000"));
        subTab4Text.setTextColor(Color.parseColor("#000000"));

        switch (sortIndex) {
            // Indices 0 to 3 all highlight the first tab and its icon plus the one sub-tab that
            // matches the index.
            case 0:
                tab1Text.setTextColor(Color.parseColor("#BE9761"));
                tab1Icon.setImageResource(R.drawable.list_comp_bottom_colligation);
                subTab1Text.setTextColor(Color.parseColor("#BE9761"));
                sortParam = "&desc=desc";
                break;
            case 1:
                tab1Text.setTextColor(Color.parseColor("#BE9761"));
                tab1Icon.setImageResource(R.drawable.list_comp_bottom_colligation);
                subTab2Text.setTextColor(Color.parseColor("#BE9761"));
                sortParam = "&orderby=good_price&desc=desc";
                break;
            case 2:
                tab1Text.setTextColor(Color.parseColor("#BE9761"));
                tab1Icon.setImageResource(R.drawable.list_comp_bottom_colligation);
                subTab3Text.setTextColor(Color.parseColor("#BE9761"));
                sortParam = "&orderby=good_price&desc=asc";
                break;
            case 3:
                tab1Text.setTextColor(Color.parseColor("#BE9761"));
                tab1Icon.setImageResource(R.drawable.list_comp_bottom_colligation);
                subTab4Text.setTextColor(Color.parseColor("#BE9761"));
                sortParam = "&orderby=good_ratio&desc=desc";
                break;
            // Icon direction follows the order: the "bottom" icon for descending (4 and 6), the
            // "top" icon for ascending (5 and 7).
            case 4:
                tab2Text.setTextColor(Color.parseColor("#BE9761"));
                tab2Icon.setImageResource(R.drawable.list_comp_bottom);
                sortParam = "&orderby=price&desc=desc";
                break;
            case 5:
                tab2Text.setTextColor(Color.parseColor("#BE9761"));
                tab2Icon.setImageResource(R.drawable.list_comp_top);
                sortParam = "&orderby=price&desc=asc";
                break;
            case 6:
                tab3Text.setTextColor(Color.parseColor("#BE9761"));
                tab3Icon.setImageResource(R.drawable.list_comp_bottom);
                sortParam = "&orderby=good_price&desc=desc";
                break;
            case 7:
                tab3Text.setTextColor(Color.parseColor("#BE9761"));
                tab3Icon.setImageResource(R.drawable.list_comp_top);
                sortParam = "&orderby=good_price&desc=asc";
                break;
        }
    }

    /**
     * Builds a new PriceDialog on every call and styles it before show(). Its last argument, a
     * PriceDialogListener holding this view, receives the button results.
     */
    public void showPriceDialog() {
        priceDialog = new PriceDialog(
                getContext(),
                "",
                "价格区间",
                "重置",
                "确定",
                "",
                new PriceDialogListener(this)
        );

        priceDialog.messageView.setPadding(
                DensityUtil.dp2px(20),
                DensityUtil.dp2px(20),
                DensityUtil.dp2px(20),
                DensityUtil.dp2px(20)
        );

        priceDialog.rootLayout.setBackgroundDrawable(
                RoundDrawableFactory.create(
                        DensityUtil.dp2px(10),
                        Color.WHITE,
                        Color.WHITE,
                        -2
                )
        );

        priceDialog.messageView.setTextColor(Color.BLACK);
        priceDialog.messageView.setTextSize(16);
        priceDialog.messageView.setGravity(Gravity.FILL);

        // Reset is styled as a plain button with a white border; confirm gets a #ff3100 border
        // with a translucent #ff3100 fill.
        styleLeftButton(14, Color.BLACK, Color.WHITE, Color.parseColor("#DDDDDD"));
        styleRightButton(14, Color.WHITE, Color.parseColor("#ff3100"), Color.parseColor("#AAff3100"));

        // Called before the stored bounds are written into minPriceInput and maxPriceInput.
        priceDialog.initInputs();

        // Locale.US fixes '.' as the decimal separator, which the ".00" and ".0" strings below and
        // Double.parseDouble both rely on.
        DecimalFormat df2 = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        DecimalFormat df1 = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));

        // Show one decimal place when the second one adds nothing
        if (minPrice > 0) {
            double minPrice两位小数 = Double.parseDouble(StringUtils.replace(df2.format(minPrice), ".00", ""));
            double minPrice一位小数 = Double.parseDouble(StringUtils.replace(df1.format(minPrice), ".0", ""));

            if (minPrice两位小数 == minPrice一位小数) {
                priceDialog.minPriceInput.setText(StringUtils.replace(df1.format(minPrice), ".0", ""));
            } else {
                priceDialog.minPriceInput.setText(StringUtils.replace(df2.format(minPrice), ".00", ""));
            }
        }

        // Same rounding choice as for minPrice, applied to the upper bound.
        if (maxPrice > 0) {
            double maxPrice两位小数 = Double.parseDouble(StringUtils.replace(df2.format(maxPrice), ".00", ""));
            double maxPrice一位小数 = Double.parseDouble(StringUtils.replace(df1.format(maxPrice), ".0", ""));

            if (maxPrice两位小数 == maxPrice一位小数) {
                priceDialog.maxPriceInput.setText(StringUtils.replace(df1.format(maxPrice), ".0", ""));
            } else {
                priceDialog.maxPriceInput.setText(StringUtils.replace(df2.format(maxPrice), ".00", ""));
            }
        }

        priceDialog.show();
    }

    /**
     * Which branch runs depends on the dialog's buttonStyle; any other value leaves the left
     * button unstyled. The eight radii are four x/y corner pairs. Style 0 rounds the last two
     * pairs by 10dp, style 1 only the last pair, and style 2 uses square corners.
     */
    public void styleLeftButton(int textSize, int textColor, int strokeColor, int fillColor) {
        switch (priceDialog.buttonStyle) {
            case 0:
                priceDialog.leftButton.setBackgroundDrawable(
                        RoundDrawableFactory.createWithRadii(
                                new float[]{0, 0, 0, 0, DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10)},
                                strokeColor,
                                fillColor
                        )
                );
                priceDialog.leftButton.setTextColor(textColor);
                priceDialog.leftButton.setTextSize(textSize);
                break;

            case 1:
                priceDialog.leftButton.setBackgroundDrawable(
                        RoundDrawableFactory.createWithRadii(
                                new float[]{0, 0, 0, 0, 0, 0, DensityUtil.dp2px(10), DensityUtil.dp2px(10)},
                                strokeColor,
                                fillColor
                        )
                );
                priceDialog.leftButton.setTextColor(textColor);
                priceDialog.leftButton.setTextSize(textSize);
                break;

            case 2:
                priceDialog.leftButton.setBackgroundDrawable(
                        RoundDrawableFactory.create(0.0F, strokeColor, fillColor, -2)
                );
                priceDialog.leftButton.setTextColor(textColor);
                priceDialog.leftButton.setTextSize(textSize);
                break;
        }
    }

    /**
     * No case handles buttonStyle 0, so in that style the right button keeps the dialog's default
     * look. Style 1 rounds only the third corner pair by 10dp.
     */
    public void styleRightButton(int textSize, int textColor, int strokeColor, int fillColor) {
        switch (priceDialog.buttonStyle) {
            case 1:
                priceDialog.rightButton.setBackgroundDrawable(
                        RoundDrawableFactory.createWithRadii(
                                new float[]{0, 0, 0, 0, DensityUtil.dp2px(10), DensityUtil.dp2px(10), 0, 0},
                                strokeColor,
                                fillColor
                        )
                );
                priceDialog.rightButton.setTextColor(textColor);
                priceDialog.rightButton.setTextSize(textSize);
                break;

            case 2:
                priceDialog.rightButton.setBackgroundDrawable(
                        RoundDrawableFactory.create(0.0F, strokeColor, fillColor, -2)
                );
                priceDialog.rightButton.setTextColor(textColor);
                priceDialog.rightButton.setTextSize(textSize);
                break;
        }
    }

    /**
     * keyword must not be null while keywordEnabled is true, because get搜素参数 calls length() on it.
     */
    public String keyword = "";
    public boolean keywordEnabled = false;

    /**
     * Returns an empty string when the keyword is disabled or empty. Otherwise it returns
     * "&keyword=" plus the UTF-8 URL-encoded keyword, so text with spaces or non-ASCII characters
     * still forms a valid query value.
     */
    public String get搜素参数() {
        if (!keywordEnabled) return "";
        if (keyword.length() > 0) {
            return "&keyword=" + UrlEncoder.encode(keyword, "utf-8");
        } else {
            return "";
        }
    }

    /**
     * Only stores the value; it reaches the query only while keywordEnabled is true and buildQuery
     * is called again.
     */
    public void setKeyword(String searchKeyword) {
        keyword = searchKeyword;
    }

    /**
     * Price bounds shown in the dialog, where 0 means no bound and a blank input.
     */
    double minPrice = 0;
    double maxPrice = 0;

    /**
     * Each callback receives the bar's mark. Within this class only onTabFive is called, after
     * each sort change.
     */
    public interface CategoryListener {
        void onTabOne(int 标记);

        void onTabTwo(int 标记);

        void onTabThree(int 标记);

        void onTabFour(int 标记);

        void onTabFive(int 标记);

        void onTabSix(int 标记);
    }

}
