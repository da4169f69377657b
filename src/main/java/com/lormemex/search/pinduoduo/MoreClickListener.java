package com.lormemex.search.pinduoduo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** The title bar's search icon on the mall page opens the search screen. */
public class MoreClickListener implements View.OnClickListener {
    Activity host;

    public MoreClickListener(Activity host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.startActivity(new Intent().setClassName(host, "com.lormemex.search.pinduoduo.Sousuo"));
    }
}
