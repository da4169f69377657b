package com.lormemex.zsq.Jingdong;

import android.view.View;

/** The cover over the search box after a search: the box can be edited again, with the history. */
public class HideKeyboardListener implements View.OnClickListener {
    Sousuo host;

    public HideKeyboardListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.弹出键盘();
        host.加载历史记录();
    }
}
