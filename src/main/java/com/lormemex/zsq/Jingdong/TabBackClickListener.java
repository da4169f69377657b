package com.lormemex.zsq.Jingdong;

import android.view.View;

/** Back arrow of the JD mall page: closes it. */
public class TabBackClickListener implements View.OnClickListener {
    Jingdongyh host;

    public TabBackClickListener(Jingdongyh host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.finish();
    }
}
