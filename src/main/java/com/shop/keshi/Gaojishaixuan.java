/*
 * Builds a vertical filter panel in code and turns the user's choices into a query-string
 * fragment. Two modes share one panel: the mode buttons toggle which rows are visible, and the
 * current mode is read back from the category label's visibility rather than stored in a field.
 * Each option row is a flow of pill items whose tags hold parameter values. A click copies the tag
 * into that row's value field and restyles the row so one item looks selected. get搜索参数 then joins
 * the fragments for the active mode, including a price range parsed from two inputs.
 */
package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.flowlayout.BGAFlowLayout;
import com.common.util.DensityUtil;
import com.ralsatra.R;
import com.ralsatra.RoundDrawableFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 这是筛选控件
 */
public class Gaojishaixuan extends LinearLayout {
    /**
     * dp转px函数
     */
    public int dpToPx(float dp) {
        // Truncates rather than rounds; e.g. 10 dp at density 2.75 gives 27.5, which becomes 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    LinearLayout innerSearchButton, superSearchButton;
    BGAFlowLayout searchModeFlow;
    LinearLayout contentLayout;
    TextView categoryLabel;
    BGAFlowLayout categoryFlow;
    List<LinearLayout> categoryItems;
    /**
     * Names and ids pair by index, so both arrays must stay the same length. The leading comma
     * makes the first id an empty string, which get站内类别_类别 turns into no category parameter.
     */
    String[] categoryNames = "精选,女装,男装,内衣,美妆,鞋包配饰,母婴,居家,美食,数码家电,文体车品".split(",");
    String[] categoryIds = ",2,3,4,5,6,7,8,9,10,11".split(",");
    TextView sortLabel;
    BGAFlowLayout sortFlow;
    List<LinearLayout> sortItems;
    String[] sortNames = "  综合  ,  销量  ,  券后  ,  券额  ".split(",");
    /**
     * Each value is appended after "&orderby=", so the default yields
     * "&orderby=create_time&desc=desc".
     */
    String[] sortValues = "create_time&desc=desc,good_moth_amount,&orderby=good_price_last_coupon,&orderby=good_price".split(",");
    /**
     * Defaults to the first value, matching the first item that initViews styles as selected. The
     * other value fields below follow the same pattern.
     */
    String sortValue = sortValues[0];

    TextView superSortLabel;
    BGAFlowLayout superSortFlow;
    List<LinearLayout> superSortItems;
    String[] superSortNames = "综合,价格低到高,价格高到低,销量高到低,推广量高到低".split(",");
    String[] superSortValues = "0,1,2,3,4".split(",");
    String superSortValue = superSortValues[0];

    TextView couponLabel;
    BGAFlowLayout couponFlow;
    List<LinearLayout> couponItems;
    String[] couponNames = "  不限制  ,有优惠券".split(",");
    String[] couponValues = "0,1".split(",");
    String couponValue = couponValues[0];

    TextView tmallLabel;
    BGAFlowLayout tmallFlow;
    List<LinearLayout> tmallItems;
    String[] tmallNames = "不限制,  天猫  ".split(",");
    String[] tmallValues = "0,1".split(",");
    String tmallValue = tmallValues[0];

    TextView priceLabel;
    LinearLayout priceInputLayout;

    /**
     * 最低价格输入框
     */
    EditText minPriceInput;
    /**
     * 最高价格输入框
     */
    EditText maxPriceInput;
    public Gaojishaixuan(Context context) {
        // Field initialisers, including the name and value arrays, run before this body, so
        // initViews can build every row from them.
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // The empty listener makes the panel clickable, so taps on its blank areas are consumed
        // here instead of reaching views beneath it.
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {}
        });
        initViews();
    }

    public String get站内类别_类别() {
        // Example: the first category item has tag "" and yields "", while the second yields
        // "&category_id=2".
        return categoryId.length() == 0 ? "" : "&category_id=" + categoryId;
    }

    public String get站内排序_类别() {
        return "&orderby=" + sortValue;
    }
    public void inflatePriceInputs() {
        // Inflated without a parent, so the layout root's own params are dropped; initViews adds
        // it at full width and 51 dp high. This must run before get价格 or get价格2, which read both
        // inputs.
        priceInputLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_shaixuan, null);
        priceInputLayout.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(5));
        minPriceInput = (EditText) priceInputLayout.findViewById(R.id.zuidi);
        minPriceInput.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(15), Color.parseColor("#F6F6F6"), Color.parseColor("#F6F6F6"), -2));
        maxPriceInput = (EditText) priceInputLayout.findViewById(R.id.zuigao);
        maxPriceInput.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(15), Color.parseColor("#F6F6F6"), Color.parseColor("#F6F6F6"), -2));
    }

    public String get超级排序_类别() {return "&sort=" + superSortValue;}
    public String get超级优惠券_类别() {return "&has_coupon=" + couponValue;}
    public String get超级天猫_类别() {
        // In inner mode, "0" produces no parameter at all and "1" becomes "&good_istmall=1". In
        // super mode the value is always sent as "&is_tmall=", including 0.
        return isInnerMode() ?
                tmallValue.equals("0") ? "" : "&good_istmall=" + tmallValue
                :
                "&is_tmall=" + tmallValue;
    }
    public TextView createLabel(String text) {
        TextView ret = new TextView(getContext());
        ret.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ret.setTextColor(Color.BLACK);
        ret.setTextSize(16);
        ret.setText(text);
        ret.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
        return ret;
    }

    /**
     * The TextView must stay the item's first child, because setItemSelected casts getChildAt(0).
     * The 1 dp padding leaves an edge where the item's own background shows around the text's
     * background.
     */
    private LinearLayout createItem(String text) {
        LinearLayout ret = new LinearLayout(getContext());
        TextView content = new TextView(getContext());
        content.setGravity(Gravity.CENTER);
        content.setSingleLine();
        content.setEllipsize(TextUtils.TruncateAt.END);
        int v = dpToPx(5);
        int h = dpToPx(7);
        content.setPadding(h, v, h, v);
        content.setText(text);
        ret.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));
        ret.addView(content, -1, -1);
        setItemSelected(ret, false);
        return ret;
    }

    final void setItemSelected(LinearLayout item, boolean selected) {
        // Selected items give the text and the outer edge one color and the inner fill another.
        // Unselected items use a single color for both backgrounds, so no edge stands out.
        if (selected) {
            ((TextView)item.getChildAt(0)).setTextColor(Color.parseColor("#F0250F"));
            item.setBackgroundDrawable(RoundDrawableFactory.create(
                    DensityUtil.dp2px(15),
                    Color.parseColor("#F0250F"),
                    Color.parseColor("#F0250F"),
                    -2));
            ((TextView) item.getChildAt(0)).setBackgroundDrawable(RoundDrawableFactory.create(
                    DensityUtil.dp2px(15),
                    Color.parseColor("#FEF4F3"),
                    Color.parseColor("#FEF4F3"),
                    -2));
        }
        else {
            ((TextView)item.getChildAt(0)).setTextColor(Color.parseColor("#000000"));
            item.setBackgroundDrawable(RoundDrawableFactory.create(
                    DensityUtil.dp2px(15),
                    Color.parseColor("#F6F6F6"),
                    Color.parseColor("#F6F6F6"),
                    -2));
            ((TextView) item.getChildAt(0)).setBackgroundDrawable(RoundDrawableFactory.create(
                    DensityUtil.dp2px(15),
                    Color.parseColor("#F6F6F6"),
                    Color.parseColor("#F6F6F6"),
                    -2));
        }
    }

    String categoryId = "";
    /**
     * The tag holds the category id set in initViews. Every item is reset before the clicked one
     * is restyled, so only one item in the row looks selected. The sort, super-sort, coupon and
     * tmall listeners below work the same way on their own list and value field.
     */
    LinearLayout.OnClickListener categoryListener = new LinearLayout.OnClickListener() {
        public void onClick(View v) {
            for (LinearLayout item:categoryItems) item.setSelected(false);
            v.setSelected(true);
            categoryId = v.getTag() + "";
            for (LinearLayout item:categoryItems) setItemSelected(item, false);
            setItemSelected((LinearLayout)v, true);
        }
    };

    /**
     * The tmall row is shown here and never hidden in this class. The price row is not touched, so
     * both stay visible in either mode.
     */
    final void showInnerMode() {
        categoryLabel.setVisibility(VISIBLE);
        categoryFlow.setVisibility(VISIBLE);
        sortLabel.setVisibility(VISIBLE);
        sortFlow.setVisibility(VISIBLE);

        superSortLabel.setVisibility(GONE);
        superSortFlow.setVisibility(GONE);
        couponLabel.setVisibility(GONE);
        couponFlow.setVisibility(GONE);
        tmallLabel.setVisibility(VISIBLE);
        tmallFlow.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the tmall and price rows as they are, so they remain visible in super mode.
     */
    final void showSuperMode() {
        categoryLabel.setVisibility(GONE);
        categoryFlow.setVisibility(GONE);
        sortLabel.setVisibility(GONE);
        sortFlow.setVisibility(GONE);

        superSortLabel.setVisibility(VISIBLE);
        superSortFlow.setVisibility(VISIBLE);
        couponLabel.setVisibility(VISIBLE);
        couponFlow.setVisibility(VISIBLE);
    }

    public boolean isInnerMode() {
        // In this class only showInnerMode and showSuperMode change this visibility. The category
        // rows start visible, so a fresh panel reports inner mode, matching the initially selected
        // inner button.
        return categoryLabel.getVisibility() == View.VISIBLE;
    }

    String searchParams = "";
    public String get搜索参数() {
        // Inner mode joins category, sort, decimal price and tmall; super mode joins sort, tmall,
        // coupon and integer price. With defaults and empty inputs, inner mode gives
        // "&orderby=create_time&desc=desc" and super mode gives "&sort=0&is_tmall=0&has_coupon=0".
        // The result is also kept in searchParams.
        searchParams = isInnerMode() ?
                get站内类别_类别() + get站内排序_类别() + get价格() +get超级天猫_类别()
                :
                get超级排序_类别() + get超级天猫_类别() + get超级优惠券_类别() + get价格2();

        return  searchParams;
    }

    LinearLayout.OnClickListener sortListener = new LinearLayout.OnClickListener() {
        public void onClick(View v) {
            for (LinearLayout item:sortItems) item.setSelected(false);
            v.setSelected(true);
            sortValue = v.getTag() + "";
            for (LinearLayout item:sortItems) setItemSelected(item, false);
            setItemSelected((LinearLayout)v, true);
        }
    };

    LinearLayout.OnClickListener superSortListener = new LinearLayout.OnClickListener() {
        public void onClick(View v) {
            for (LinearLayout item:superSortItems) item.setSelected(false);
            v.setSelected(true);
            superSortValue = v.getTag() + "";
            for (LinearLayout item:superSortItems) setItemSelected(item, false);
            setItemSelected((LinearLayout)v, true);
        }
    };

    LinearLayout.OnClickListener couponListener = new LinearLayout.OnClickListener() {
        public void onClick(View v) {
            for (LinearLayout item:couponItems) item.setSelected(false);
            v.setSelected(true);
            couponValue = v.getTag() + "";
            for (LinearLayout item:couponItems) setItemSelected(item, false);
            setItemSelected((LinearLayout)v, true);
        }
    };

    LinearLayout.OnClickListener tmallListener = new LinearLayout.OnClickListener() {
        public void onClick(View v) {
            for (LinearLayout item:tmallItems) item.setSelected(false);
            v.setSelected(true);
            tmallValue = v.getTag() + "";
            for (LinearLayout item:tmallItems) setItemSelected(item, false);
            setItemSelected((LinearLayout)v, true);
        }
    };

    public String get价格2() {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");

        //最低价格，没有输入时为0
        int start_price =0;
        int end_price = 0;


        // Text longer than 9 characters is ignored and counts as 0. Non-numeric text is also
        // ignored and counts as 0.
        if(minPriceInput.getText().toString().length() > 0   &&
                minPriceInput.getText().toString().length() <= 9){
            // Parsing as a double and casting truncates toward zero; e.g. "12.8" becomes 12 and
            // "-3.5" becomes -3.
            try { start_price = (int) Double.parseDouble(minPriceInput.getText().toString()); } catch (NumberFormatException e) { }
        }

        if( maxPriceInput.getText().toString().length() > 0   &&
                maxPriceInput.getText().toString().length() <= 9){
            try { end_price = (int) Double.parseDouble(maxPriceInput.getText().toString()); } catch (NumberFormatException e) { }
        }


        //如果最高价格小于最低价格，则互换，确保最高价格不小于最低价格
        int maxPrice = end_price;
        int minPrice = start_price;
        if (maxPrice<minPrice) {//如果最高价格小于最低价格
            //交换
            int t = maxPrice;
            maxPrice = minPrice;
            minPrice = t;
        }
        // The result is empty only when the two integers sum to 0, which also covers inputs such
        // as "-5" and "5". Example: min "30" with max empty gives 30 and 0, swapped to
        // "&start_price=0&end_price=30".
        return (start_price+end_price)==0?"":"&start_price="+minPrice+"&end_price="+maxPrice;
    }

    /**
     * 根据两个输入框中的最高价和最低价，如果有任何输入，提取出合适参数，否则返回空字符串
     */
    public String get价格() {
        // Locale.US symbols force a '.' separator whatever the device locale. "#0.00" prints two
        // decimals and at least one integer digit; e.g. 5 becomes "5.00" and 0.5 becomes "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));

        //最低价格，没有输入时为0
        double start_price = 0;
        if(minPriceInput.getText().toString().length() > 0   &&
                minPriceInput.getText().toString().length() <= 9){
            // Unparseable text leaves the value at 0 because the exception is swallowed.
            try { start_price = Double.parseDouble(minPriceInput.getText().toString()); } catch (NumberFormatException e) { }
        }


        //最高价格，没有输入时为0
        double end_price = 0;
        if( maxPriceInput.getText().toString().length() > 0   &&
                maxPriceInput.getText().toString().length() <= 9){
            try { end_price = Double.parseDouble(maxPriceInput.getText().toString()); } catch (NumberFormatException e) { }
        }


        //如果最高价格小于最低价格，则互换，确保最高价格不小于最低价格
        double maxPrice = end_price;
        double minPrice = start_price;
        if (maxPrice<minPrice) {//如果最高价格小于最低价格
            //交换
            double t = maxPrice;
            maxPrice = minPrice;
            minPrice = t;
        }
        // Example: min "30" with max empty gives 30 and 0, which are swapped to
        // "&price_last_coupon_start=0.00&price_last_coupon_end=30.00". Min "9.9" with max "19.9"
        // gives 9.90 and 19.90.
        return (start_price+end_price)==0?"":"&price_last_coupon_start="+decimalFormat.format(minPrice)+"&price_last_coupon_end="+decimalFormat.format(maxPrice);
    }



    private void initViews() {
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 lets the content take the space below the divider.
        contentParams.weight=1;

        View topLine = new TextView(getContext());
        topLine.setBackgroundColor(Color.parseColor("#dddddd"));
        // A full-width (-1), 1 px high divider at the top of the panel.
        addView(topLine, -1, 1);


        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        //父类layout
        addView(contentLayout, 1, contentParams);


        {
            searchModeFlow = new BGAFlowLayout(getContext());
            searchModeFlow.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));
            contentLayout.addView(createLabel("搜索方式"), -1, -2);
            contentLayout.addView(searchModeFlow, -1, -2);


            innerSearchButton = createItem("站内搜索");
            superSearchButton = createItem("超级搜索");
            // Inner search starts selected with no click needed, because the inner-mode rows are
            // the ones left visible by default.
            setItemSelected(innerSearchButton, true);
            searchModeFlow.addView(innerSearchButton,-2,-2);
            searchModeFlow.addView(superSearchButton,-2,-2);

            // The mode buttons only restyle themselves and switch row visibility. They do not
            // reset any row's value, so hidden rows keep their selections.
            innerSearchButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    setItemSelected(innerSearchButton, true);
                    setItemSelected(superSearchButton, false);
                    showInnerMode();
                }
            });
            superSearchButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    setItemSelected(innerSearchButton, false);
                    setItemSelected(superSearchButton, true);
                    showSuperMode();
                }
            });
        }

        {
            categoryLabel = (createLabel("类别"));
            categoryFlow = new BGAFlowLayout(getContext());
            categoryFlow.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));
            categoryItems = new ArrayList<LinearLayout>();
            for (int i = 0; i < categoryNames.length; i++) {
                LinearLayout item = createItem(categoryNames[i]);
                // Stores the id at the same index, which categoryListener copies into categoryId.
                item.setTag(categoryIds[i]);
                item.setOnClickListener(categoryListener);
                categoryItems.add(item);
                categoryFlow.addView(item, -2, -2);
            }
            // Matches the default empty categoryId.
            setItemSelected(categoryItems.get(0), true);
            contentLayout.addView(categoryLabel, -2, -2);///类别
            contentLayout.addView(categoryFlow, -2, -2);///类别具体内容
        }

        {
            sortLabel = createLabel("排序方式");
            sortFlow = new BGAFlowLayout(getContext());
            sortFlow.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));

            sortItems = new ArrayList<LinearLayout>();
            for (int i = 0; i < sortNames.length; i++) {
                LinearLayout item = createItem(sortNames[i]);
                item.setTag(sortValues[i]);
                item.setOnClickListener(sortListener);
                sortItems.add(item);
                sortFlow.addView(item, -2, -2);
            }
            // The sort row is built here but added to the layout later, after the price inputs.
            setItemSelected(sortItems.get(0), true);
        }

        {
            superSortLabel = createLabel("排序方式");
            superSortFlow = new BGAFlowLayout(getContext());
            superSortFlow.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));
            superSortItems = new ArrayList<LinearLayout>();
            for (int i = 0; i < superSortNames.length; i++) {
                LinearLayout item = createItem(superSortNames[i]);
                item.setTag(superSortValues[i]);
                item.setOnClickListener(superSortListener);
                superSortItems.add(item);
                superSortFlow.addView(item, -2, -2);
            }
            setItemSelected(superSortItems.get(0), true);

            contentLayout.addView(superSortLabel, -2, -2);
            contentLayout.addView(superSortFlow, -2, -2);

            // Super-mode rows start hidden so the panel opens in inner mode.
            superSortLabel.setVisibility(View.GONE);
            superSortFlow.setVisibility(View.GONE);
        }

        {
            // 价格区间输入
            inflatePriceInputs();
            priceLabel = createLabel("价格区间");
            contentLayout.addView(priceLabel, -2, -2);
            // Full width with a fixed 51 dp height.
            contentLayout.addView(priceInputLayout, -1,
                    DensityUtil.dp2px(51));

            // Adding the sort row here places it below the price range.
            contentLayout.addView(sortLabel, -2, -2);
            contentLayout.addView(sortFlow, -2, -2);
        }

        {
            couponLabel = (createLabel("是否有优惠券"));
            couponFlow = new BGAFlowLayout(getContext());
            couponFlow.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));
            couponItems = new ArrayList<LinearLayout>();
            for (int i = 0; i < couponNames.length; i++) {
                LinearLayout item = createItem(couponNames[i]);
                item.setTag(couponValues[i]);
                item.setOnClickListener(couponListener);
                couponItems.add(item);
                couponFlow.addView(item, -2, -2);
            }
            setItemSelected(couponItems.get(0), true);

            contentLayout.addView(couponLabel, -2, -2);
            contentLayout.addView(couponFlow, -2, -2);

            // Hidden until showSuperMode makes the coupon row visible.
            couponLabel.setVisibility(View.GONE);
            couponFlow.setVisibility(View.GONE);
        }

        {
            tmallLabel = (createLabel("是否天猫"));
            tmallFlow = new BGAFlowLayout(getContext());
            tmallFlow.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));
            tmallItems = new ArrayList<LinearLayout>();
            for (int i = 0; i < tmallNames.length; i++) {
                LinearLayout item = createItem(tmallNames[i]);
                item.setTag(tmallValues[i]);
                item.setOnClickListener(tmallListener);
                tmallItems.add(item);
                tmallFlow.addView(item, -2, -2);
            }
            // Pre-selects the first item, "0", so by default the tmall parameter is omitted in
            // inner mode and sent as 0 in super mode.
            setItemSelected(tmallItems.get(0), true);

            contentLayout.addView(tmallLabel, -2, -2);
            contentLayout.addView(tmallFlow, -2, -2);
        }
    }
}
