package com.ralsatra;

import android.view.View;

/** The plan row of the paste settings: the plan menu. */
public class NianzhanpeizhiBackgroundListener implements View.OnClickListener {
    Nianzhanpeizhi host;

    public NianzhanpeizhiBackgroundListener(Nianzhanpeizhi host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.弹出设置检查菜单(v);
    }
}
