package com.shop.keshi;

import android.content.Context;

import com.lormemex.zsq.shipei.SearchResultAdapter;

import java.util.List;

import org.json.JSONObject;

/** The shop-coupon list's adapter; items is the same list as dataList. */
public class ShopCouponAdapter extends SearchResultAdapter {
    public List<JSONObject> items = dataList;

    public ShopCouponAdapter(Context context) {
        super(context);
    }
}
