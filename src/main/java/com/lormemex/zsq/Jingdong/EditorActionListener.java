package com.lormemex.zsq.Jingdong;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's search (or enter) key searches. */
public class EditorActionListener implements TextView.OnEditorActionListener {
    Sousuo host;

    public EditorActionListener(Sousuo host) {
        this.host = host;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        host.user_search_click();
        return true;
    }
}
