package com.ralsatra;

import android.view.View;

/** Search screen, back-to-top button: scrolls the results to the top and hides the button. */
public class ToTopClickListener implements View.OnClickListener {
    Sousuo host;

    public ToTopClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.list.scrollToPosition(0);
        host.zhiding.setVisibility(View.GONE);
    }
}
