package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** The repeat password field: its clear icon shows while it holds text; the button follows the form. */
public class RepeatPasswordWatcher implements TextWatcher {
    Xiugaimima host;

    public RepeatPasswordWatcher(Xiugaimima host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        host.repeatClearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        host.updateConfirmButton();
    }
}
