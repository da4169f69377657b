package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** The old password field: its clear icon shows while it holds text; the button follows the form. */
public class OldPasswordWatcher implements TextWatcher {
    Xiugaimima host;

    public OldPasswordWatcher(Xiugaimima host) {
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
        host.oldClearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        host.updateConfirmButton();
    }
}
