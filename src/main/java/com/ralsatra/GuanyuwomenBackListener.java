package com.ralsatra;

import android.view.View;

/** The back arrow of the about page. */
public class GuanyuwomenBackListener implements View.OnClickListener {
    Guanyuwomen host;

    public GuanyuwomenBackListener(Guanyuwomen host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
