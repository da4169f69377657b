package com.ralsatra;

import android.view.View;

/** The back arrow of the paste settings. */
public class NianzhanpeizhiBackListener implements View.OnClickListener {
    Nianzhanpeizhi host;

    public NianzhanpeizhiBackListener(Nianzhanpeizhi host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
