/*
 * Turns a sort choice and a coupon flag into a query fragment. set筛选条件 recolours the time, sales
 * and price labels and stores an orderby/desc string in sortQuery. get搜索参数 then uses couponEnabled
 * to choose between that string and the has_coupon fragment, and records the choice in
 * searchParam.
 */
package com.shop.keshi;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatra.R;

public class Gaojishaixuan3 extends LinearLayout {
    TextView timeSortText;
    TextView salesSortText;
    TextView priceSortText;
    ImageView priceArrow;
    ShSwitchView couponSwitch;


    String sortQuery;
    String searchParam;

    /**
     * Resets every label to black and the price arrow to gray, then highlights one label in red
     * for indices 0–3. Indices 2 and 3 share the price label, with a down and an up arrow. Any
     * other index leaves sortQuery unchanged.
     */
    public void set筛选条件(int index) {
        timeSortText.setTextColor(Color.parseColor("#000000"));
        salesSortText.setTextColor(Color.parseColor("#000000"));
        priceSortText.setTextColor(Color.parseColor("#000000"));
        priceArrow.setImageResource(R.drawable.list_comp_bottom_gray);
        switch (index) {
            case 0:
                timeSortText.setTextColor(Color.parseColor("#F42F19"));
                sortQuery = "&orderby=create_time&desc=desc";
                break;
            case 1:
                salesSortText.setTextColor(Color.parseColor("#F42F19"));
                sortQuery = "&orderby=good_moth_amount&desc=desc";
                break;
            case 2:
                priceSortText.setTextColor(Color.parseColor("#F42F19"));
                sortQuery = "&orderby=good_price_last_coupon&desc=desc";
                priceArrow.setImageResource(R.drawable.list_comp_bottom);
                break;
            case 3:
                priceSortText.setTextColor(Color.parseColor("#F42F19"));
                priceArrow.setImageResource(R.drawable.list_comp_top);
                sortQuery = "&orderby=good_price_last_coupon&desc=asc";
                break;

        }

    }

    boolean couponEnabled;

    public boolean isCouponEnabled() {
        return couponEnabled;
    }

    public String get超级优惠券_类别() {
        return "&has_coupon=" + (couponSwitch.isOn() ? "1" : "0");
    }

    /**
     * Returns the sort fragment when couponEnabled is true and only '&has_coupon=0' or
     * '&has_coupon=1' otherwise, never both together.
     */
    public String get搜索参数() {
        if (isCouponEnabled()) {
            searchParam= sortQuery;
            return searchParam;
        }else{
            searchParam=get超级优惠券_类别();
            return searchParam;
        }

    }

    protected Gaojishaixuan3() {
        super(null);
    }

}
