package com.ralsatra;

import android.view.View;
import android.widget.TextView;

/** Search screen, a history or hot-word tag: searches for the tag's text. */
public class GzHandler implements View.OnClickListener {
    Sousuo host;

    public GzHandler(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.search_edittext.setText(((TextView) v).getText());
        host.Sousuo();
    }
}
