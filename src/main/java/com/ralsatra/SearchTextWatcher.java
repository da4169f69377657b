package com.ralsatra;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.common.util.DensityUtil;

/** Coupon query screen: the "查券" button is grey below 11 characters (a query needs 11) and in the theme colour from there on. */
public class SearchTextWatcher implements TextWatcher {
    Chaquan host;

    public SearchTextWatcher(Chaquan host) {
        this.host = host;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        int color = s.length() < 11 ? Color.parseColor("#DDDEE2") : host.getResources().getColor(R.color.fenggezhuse2);
        host.queryButton.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(4), color, color, -2));
        host.queryButton.setTextColor(s.length() < 11 ? Color.GRAY : Color.WHITE);
    }
}
