package com.shop.keshi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 购物车明细: the user's Taobao cart. The cart lives in the Taobao trade SDK, which has no session
 * here (see README, stand-ins), so the list stays empty; the screen's cart icon opens the cart page.
 */
public class ok购物车明细 extends LocalGoodsView {
    public ok购物车明细(Context context, String index) {
        super(context);
    }

    @Override
    List<JSONObject> read() {
        return new ArrayList<>();
    }
}
