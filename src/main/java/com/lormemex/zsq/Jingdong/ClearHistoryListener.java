package com.lormemex.zsq.Jingdong;

import android.view.View;

/** The bin icon: the search history is emptied and shown again. */
public class ClearHistoryListener implements View.OnClickListener {
    Sousuo host;

    public ClearHistoryListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        Sousuo.sqllite数据库.clear();
        host.加载历史记录();
    }
}
