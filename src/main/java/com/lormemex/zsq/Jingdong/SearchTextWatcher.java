package com.lormemex.zsq.Jingdong;

import android.text.Editable;
import android.text.TextWatcher;

/** An emptied search box shows the history again. */
public class SearchTextWatcher implements TextWatcher {
    Sousuo host;

    public SearchTextWatcher(Sousuo host) {
        this.host = host;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            host.加载历史记录();
        }
    }
}
