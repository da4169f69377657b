package com.lormemex.zsq.Jingdong;

import android.app.Activity;
import android.view.View;

/** The search screen's search button; on the comments screen the title bar's icon lists the comments from the top again. */
public class MoreClickListener implements View.OnClickListener {
    Activity host;

    public MoreClickListener(Activity host) {
        this.host = host;
    }

    public void onClick(View v) {
        if (host instanceof Jingdongpl) {
            new CommentRefreshListener((Jingdongpl) host).onRefresh();
        } else {
            ((Sousuo) host).user_search_click();
        }
    }
}
