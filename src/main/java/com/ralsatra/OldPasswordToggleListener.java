package com.ralsatra;

import android.view.View;

import android.text.method.PasswordTransformationMethod;

/** The eye of the old password field: shows or hides the passwords as typed; the cursor stays at the end. */
public class OldPasswordToggleListener implements View.OnClickListener {
    Xiugaimima host;

    public OldPasswordToggleListener(Xiugaimima host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.passwordVisible = !host.passwordVisible;
        host.oldPasswordInput.setTransformationMethod(host.passwordVisible ? null : PasswordTransformationMethod.getInstance());
        host.oldPasswordInput.setSelection(host.oldPasswordInput.getText().length());
        host.oldToggleView.setAlpha(host.passwordVisible ? 1f : 0.4f);
    }
}
