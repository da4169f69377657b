/*
 * Sort and filter bar for a product search list: four tabs, a drop-down panel with four ordering
 * options, a coupon switch and a price range dialog. Click handling is delegated to separate
 * listener classes that receive this view. sortType is the one sort state. setSortType redraws the
 * highlights and sets sortParam. buildQuery joins sortParam with the keyword and coupon parameters
 * into a query suffix. The two sort toggles report a change through TabListener.onSortChanged.
 */
package com.lormemex.search.pinduoduo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.shop.keshi.PriceDialog;
import com.shop.keshi.ShSwitchView;
import com.lormemex.zsqdlb.util.StringUtils;
import com.lormemex.zsqdlb.util.UrlEncoder;
import com.ralsatra.R;
import com.ralsatra.RoundDrawableFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Leitab extends LinearLayout {

    // 四个主 Tab 项
    LinearLayout tabComprehensive;
    LinearLayout tabSales;
    LinearLayout tabPrice;
    LinearLayout tabCommission;

    // Tab 文本与综合下的四个子选项
    TextView comprehensiveText, salesText, priceText, commissionText;
    TextView option1Text, option2Text, option3Text, option4Text;

    // 图标
    ImageView comprehensiveIcon, salesIcon, priceIcon;

    // 筛选面板
    LinearLayout filterPanel;

    /**
     * Host callback, set through setOnleibie; it must be set before a sort toggle, because the
     * toggles call it without a null check.
     */
    TabListener listener;

    PriceDialog priceDialog;

    public View couponView;           // 开关容器
    public ShSwitchView couponSwitch; // 开关组件

    // 排序状态（0-3 为综合下的子选项，4-7 为两组升降序切换）
    int sortType = 0;
    /**
     * Filled only by updateSortUi, where sortType 0 gives &sort_type=0, 1 gives 8, 2 gives 7, 3
     * gives 2, 4 gives 10, 5 gives 9, 6 gives 6 and 7 gives 5; until the first setSortType call it
     * stays empty, so buildQuery then has no sort_type.
     */
    String sortParam = ""; 

    String queryBase = "";   // 其他基础参数
    double minPrice = 0.0;
    double maxPrice = 0.0;

    public String keyword = "";
    /**
     * Gates the keyword and coupon parts of buildQuery; while it is false both parts are empty
     * strings.
     */
    public boolean searchEnabled = false;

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
        // 加载布局
        LayoutInflater.from(getContext()).inflate(R.layout.leibie_tab, this, true);

        // 初始化四个 Tab
        tabComprehensive = findViewById(R.id.leibie_tab_tab1);
        tabSales = findViewById(R.id.leibie_tab_tab2);
        tabPrice = findViewById(R.id.leibie_tab_tab3);
        tabCommission = findViewById(R.id.leibie_tab_tab4);

        // 初始化文本
        comprehensiveText = findViewById(R.id.leibie_tab_text1);
        salesText = findViewById(R.id.leibie_tab_text2);
        priceText = findViewById(R.id.leibie_tab_text3);
        commissionText = findViewById(R.id.leibie_tab_text4);

        // 初始化筛选面板
        filterPanel = findViewById(R.id.leibie_tab_zonghe);
        option1Text = findViewById(R.id.leibie_tab_zongge1);
        option2Text = findViewById(R.id.leibie_tab_zongge2);
        option3Text = findViewById(R.id.leibie_tab_zongge3);
        option4Text = findViewById(R.id.leibie_tab_zongge4);
        // sort_type 8 / 7 order by the coupon amount (the layout's price labels are com.shop.keshi.Leitab's)
        option2Text.setText("优惠券从高到低");
        option3Text.setText("优惠券从低到高");

        // 默认选中状态
        comprehensiveText.setTextColor(Color.parseColor("#BE9761"));
        // The first tab and option 1 are drawn as selected from the start, but this is set
        // directly rather than through setSortType, so sortParam is not filled here.
        option1Text.setTextColor(Color.parseColor("#BE9761"));

        // 初始化图标
        comprehensiveIcon = findViewById(R.id.leibie_tab_img1);
        salesIcon = findViewById(R.id.leibie_tab_img2);
        priceIcon = findViewById(R.id.leibie_tab_img3);

        couponView = findViewById(R.id.wuquan);
        couponSwitch = findViewById(R.id.kaiguan);
        couponSwitch.setTintColor(Color.parseColor("#BE9761"));
        // Starts off, so the first enabled query carries with_coupon=false.
        couponSwitch.setOn(false);
        couponSwitch.setOnSwitchStateChangeListener(new CouponSwitchListener(this));

        // ---------- 设置点击监听 ----------
        tabComprehensive.setOnClickListener(new ComprehensiveTabClickListener(this));
        tabSales.setOnClickListener(new SalesTabClickListener(this));
        tabPrice.setOnClickListener(new PriceTabClickListener(this));
        tabCommission.setOnClickListener(new CommissionTabClickListener(this));
        
        // 筛选面板选项监听
        option1Text.setOnClickListener(new Option1ClickListener(this));
        option2Text.setOnClickListener(new Option2ClickListener(this));
        option3Text.setOnClickListener(new Option3ClickListener(this));
        option4Text.setOnClickListener(new Option4ClickListener(this));
    }

    public void hideFilter() {
        // 8 is View.GONE.
        filterPanel.setVisibility(View.GONE);
    }

    // 构建完整查询串
    public String buildQuery() {
        // Order is sortParam, queryBase, keyword, coupon; for example sortType 5, searchEnabled
        // true, keyword abc, switch on and an empty queryBase give
        // &sort_type=9&keyword=abc&with_coupon=true.
        String baseQuery = sortParam + queryBase;
        String kw = get搜素参数();
        String coupon = getCouponParam();
        return baseQuery + kw + coupon;
    }

    public boolean toggleFilter() {
        // 0 is View.VISIBLE; returns true only when the panel was hidden and is now shown.
        if (filterPanel.getVisibility() == 0) {
            filterPanel.setVisibility(View.GONE);
            return false;
        }
        filterPanel.setVisibility(View.VISIBLE);
        return true;
    }

    // 在 4 和 5 之间切换
    public void togglePriceSort() {
        if (filterPanel.getVisibility() == 0) {
            filterPanel.setVisibility(View.GONE);
        }
        // Any state other than 4, including a first-tab option, moves to 4, which updateSortUi
        // draws on salesText; the first click gives &sort_type=10 and the next &sort_type=9.
        if (sortType == 4) {
            setSortType(5);
        } else {
            setSortType(4);
        }
        hideFilter();
        listener.onSortChanged();
    }

    // 在 6 和 7 之间切换
    public void toggleSalesSort() {
        if (filterPanel.getVisibility() == 0) {
            filterPanel.setVisibility(View.GONE);
        }
        // Same pattern with 6 then 7, which updateSortUi draws on priceText: &sort_type=6, then
        // &sort_type=5.
        if (sortType == 6) {
            setSortType(7);
        } else {
            setSortType(6);
        }
        hideFilter();
        listener.onSortChanged();
    }
    
    // 收起筛选面板并显示价格区间对话框
    public void onPriceTabClick() {
        if (filterPanel.getVisibility() == 0) {
            filterPanel.setVisibility(View.GONE);
        }
        // Builds a new dialog on each click.
        showPriceRange();
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        updateSortUi();
    }

    /**
     * Resets the sort tabs and all four options to unselected first, so afterwards exactly one tab
     * and at most one option stay highlighted; commissionText is never recoloured here.
     */
    public void updateSortUi() {
        // 重置颜色与图标
        comprehensiveText.setTextColor(Color.parseColor("#000000"));
        salesText.setTextColor(Color.parseColor("#000000"));
        priceText.setTextColor(Color.parseColor("#000000"));

        comprehensiveIcon.setImageResource(R.drawable.list_comp_bottom_gray_colligation);
        salesIcon.setImageResource(R.drawable.list_comp_bottom_gray);
        priceIcon.setImageResource(R.drawable.list_comp_bottom_gray);

        option1Text.setTextColor(Color.parseColor("#999999"));
        option2Text.setTextColor(Color.parseColor("#999999"));
        option3Text.setTextColor(Color.parseColor("#999999"));
        option4Text.setTextColor(Color.parseColor("#999999"));

        // Each case sets both the highlight and the sortParam sent with the query; the default
        // branch keeps the previous sortParam while every highlight stays cleared.
        switch (sortType) {
        // 综合下的四个子选项
        case 0:
            comprehensiveText.setTextColor(Color.parseColor("#BE9761"));
            comprehensiveIcon.setImageResource(R.drawable.list_comp_bottom_colligation);
            option1Text.setTextColor(Color.parseColor("#BE9761"));
            sortParam = "&sort_type=0";
            break;
        case 1:
            comprehensiveText.setTextColor(Color.parseColor("#BE9761"));
            comprehensiveIcon.setImageResource(R.drawable.list_comp_bottom_colligation);
            option2Text.setTextColor(Color.parseColor("#BE9761"));
            sortParam = "&sort_type=8";
            break;
        case 2:
            comprehensiveText.setTextColor(Color.parseColor("#BE9761"));
            comprehensiveIcon.setImageResource(R.drawable.list_comp_bottom_colligation);
            option3Text.setTextColor(Color.parseColor("#BE9761"));
            sortParam = "&sort_type=7";
            break;
        case 3:
            comprehensiveText.setTextColor(Color.parseColor("#BE9761"));
            comprehensiveIcon.setImageResource(R.drawable.list_comp_bottom_colligation);
            option4Text.setTextColor(Color.parseColor("#BE9761"));
            sortParam = "&sort_type=2";
            break;
        // 第二个 Tab 的降序 / 升序
        case 4:
            salesText.setTextColor(Color.parseColor("#BE9761"));
            salesIcon.setImageResource(R.drawable.list_comp_bottom);
            sortParam = "&sort_type=10";
            break;
        case 5:
            salesText.setTextColor(Color.parseColor("#BE9761"));
            salesIcon.setImageResource(R.drawable.list_comp_top);
            sortParam = "&sort_type=9";
            break;
        // 第三个 Tab 的降序 / 升序
        case 6:
            priceText.setTextColor(Color.parseColor("#BE9761"));
            priceIcon.setImageResource(R.drawable.list_comp_bottom);
            sortParam = "&sort_type=6";
            break;
        case 7:
            priceText.setTextColor(Color.parseColor("#BE9761"));
            priceIcon.setImageResource(R.drawable.list_comp_top);
            sortParam = "&sort_type=5";
            break;
        default:
            break;
    }
    }

    // 显示价格区间对话框
    public void showPriceRange() {
        // A new PriceDialog replaces the previous reference on every call; minPrice and maxPrice
        // are read here only to prefill the inputs.
        priceDialog = new PriceDialog(getContext(),"", "价格区间","重置", "确定", "", new PriceRangeDialogListener(this));
        priceDialog.messageView.setPadding(DensityUtil.dp2px(20), DensityUtil.dp2px(20), DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        priceDialog.dialogView.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(10), Color.WHITE, Color.WHITE, -2));
        priceDialog.messageView.setTextColor(Color.BLACK);
        priceDialog.messageView.setTextSize(16.0F);
        priceDialog.messageView.setGravity(Gravity.FILL);

        // Both style methods read priceDialog.buttonStyle, so they run only after priceDialog is
        // assigned; styling comes before prepare, and the inputs are filled after it.
        styleMinPriceButton(14, Color.BLACK, Color.WHITE, Color.parseColor("#DDDDDD"));
        styleMaxPriceButton(14, Color.WHITE, Color.parseColor("#ff3100"), Color.parseColor("#AAff3100"));
        priceDialog.prepare();

        DecimalFormat df_two = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        DecimalFormat df_one = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));

        // Shows the shortest form: 12.0 becomes "12.00" and "12.0", both stripped to 12, so "12"
        // is set; 12.5 gives 12.5 both ways, so "12.5"; 12.34 gives 12.34 against 12.3, so the
        // two-decimal "12.34" is used.
        if (minPrice > 0.0) {
            if (Double.parseDouble(StringUtils.replace(df_two.format(minPrice), ".00", "")) 
                == Double.parseDouble(StringUtils.replace(df_one.format(minPrice), ".0", "")))
                priceDialog.minInput.setText(StringUtils.replace(df_one.format(minPrice), ".0", ""));
            else
                priceDialog.minInput.setText(StringUtils.replace(df_two.format(minPrice), ".00", ""));
        }
        // Same formatting as the minimum; a value at or below zero leaves the field empty.
        if (maxPrice > 0.0) {
            if (Double.parseDouble(StringUtils.replace(df_two.format(maxPrice), ".00", "")) 
                == Double.parseDouble(StringUtils.replace(df_one.format(maxPrice), ".0", "")))
                priceDialog.maxInput.setText(StringUtils.replace(df_one.format(maxPrice), ".0", ""));
            else
                priceDialog.maxInput.setText(StringUtils.replace(df_two.format(maxPrice), ".00", ""));
        }

        priceDialog.showDialog();
    }

    // 自定义价格对话框按钮样式
    public void styleMinPriceButton(int textSize, int textColor, int bgColor, int strokeColor) {
        // buttonStyle picks the shape: 0 rounds the last four of the eight radius values with
        // 10dp, 1 only the last two, and 2 uses roundRect with radius 0; any other value leaves
        // the button unstyled.
        switch (priceDialog.buttonStyle) {
            case 0:
                priceDialog.resetButton.setBackgroundDrawable(RoundDrawableFactory.createWithRadii(
                    new float[]{0, 0, 0, 0, DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10)},
                    bgColor, strokeColor));
                priceDialog.resetButton.setTextColor(textColor);
                priceDialog.resetButton.setTextSize(textSize);
                break;
            case 1:
                priceDialog.resetButton.setBackgroundDrawable(RoundDrawableFactory.createWithRadii(
                    new float[]{0, 0, 0, 0, 0, 0, DensityUtil.dp2px(10), DensityUtil.dp2px(10)},
                    bgColor, strokeColor));
                priceDialog.resetButton.setTextColor(textColor);
                priceDialog.resetButton.setTextSize(textSize);
                break;
            case 2:
                priceDialog.resetButton.setBackgroundDrawable(RoundDrawableFactory.create(0, bgColor, strokeColor, -2));
                priceDialog.resetButton.setTextColor(textColor);
                priceDialog.resetButton.setTextSize(textSize);
                break;
            default:
                break;
        }
    }
    
    public void styleMaxPriceButton(int textSize, int textColor, int bgColor, int strokeColor) {
        // There is no case 0 here, so with buttonStyle 0 the confirm button keeps its own look;
        // style 1 rounds only the fifth and sixth radius values.
        switch (priceDialog.buttonStyle) {
            case 1:
                priceDialog.confirmButton.setBackgroundDrawable(RoundDrawableFactory.createWithRadii(
                    new float[]{0, 0, 0, 0, DensityUtil.dp2px(10), DensityUtil.dp2px(10), 0, 0},
                    bgColor, strokeColor));
                priceDialog.confirmButton.setTextColor(textColor);
                priceDialog.confirmButton.setTextSize(textSize);
                break;
            case 2:
                priceDialog.confirmButton.setBackgroundDrawable(RoundDrawableFactory.create(0, bgColor, strokeColor, -2));
                priceDialog.confirmButton.setTextColor(textColor);
                priceDialog.confirmButton.setTextSize(textSize);
                break;
            default:
                break;
        }
    }

    // 获取关键词查询参数
    public String get搜素参数() {
        // Empty when searching is off or the keyword is empty, otherwise the keyword is
        // URL-encoded as UTF-8; keyword must not be null, since length() is called on it.
        if (!searchEnabled) return "";
        if (keyword.length() > 0) {
            return "&keyword=" + UrlEncoder.encode(keyword, "utf-8");
        }
        return "";
    }

    // 获取优惠券查询参数
    private String getCouponParam() {
        if (!searchEnabled) return "";
        // Always present while searching is enabled, carrying the switch state as true or false.
        String status = couponSwitch.isOn() ? "true" : "false";
        return "&with_coupon=" + status;
    }
    
    public void setKeyword(String kw) {
        keyword = kw;
    }
    
    /**
     * Host callbacks; togglePriceSort and toggleSalesSort call onSortChanged after sortType and
     * sortParam are updated.
     */
    public interface TabListener {
        void onDefaultSort();
        void onSalesSort();
        void onPriceSort();
        void onFilterHidden();
        void onSortChanged();
    }
}
