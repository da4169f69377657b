package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;

/** Search screen, keyword box: when it is emptied, the history shows again. */
public class SearchTextWatcher2 implements TextWatcher {
    Sousuo host;

    public SearchTextWatcher2(Sousuo host) {
        this.host = host;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            host.loadSearchHistory();
        }
    }
}
