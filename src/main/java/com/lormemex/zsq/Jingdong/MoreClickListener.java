package com.lormemex.zsq.Jingdong;

import android.view.View;

/** The search button. */
public class MoreClickListener implements View.OnClickListener {
    Sousuo host;

    public MoreClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.user_search_click();
    }
}
