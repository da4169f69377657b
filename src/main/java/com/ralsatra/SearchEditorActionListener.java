package com.ralsatra;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** Search screen, keyboard "search" or enter in the keyword box: searches. */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    Sousuo host;

    public SearchEditorActionListener(Sousuo host) {
        this.host = host;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            host.Sousuo();
            return true;
        }
        return false;
    }
}
