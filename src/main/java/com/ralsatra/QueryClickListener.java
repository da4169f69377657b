package com.ralsatra;

import android.view.View;

/** Coupon query screen, "查券": stores the pasted text and asks the server. */
public class QueryClickListener implements View.OnClickListener {
    Chaquan host;

    public QueryClickListener(Chaquan host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.submitSearch();
    }
}
