package com.lormemex.zsq.Jingdong;

import android.content.Intent;
import android.view.View;

/** The JD mall page's search icon: opens the JD search screen. */
public class TabMoreClickListener implements View.OnClickListener {
    Jingdongyh host;

    public TabMoreClickListener(Jingdongyh host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.startActivity(new Intent().setClassName(host, "com.lormemex.zsq.Jingdong.Sousuo"));
    }
}
