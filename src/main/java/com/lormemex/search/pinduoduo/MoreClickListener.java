package com.lormemex.search.pinduoduo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** The title bar's search icon on the mall page opens the search screen; on the search screen the button searches. */
public class MoreClickListener implements View.OnClickListener {
    Activity host;

    public MoreClickListener(Activity host) {
        this.host = host;
    }

    public void onClick(View v) {
        if (host instanceof Sousuo) {
            ((Sousuo) host).doSearch();
        } else {
            host.startActivity(new Intent(host, Sousuo.class));
        }
    }
}
