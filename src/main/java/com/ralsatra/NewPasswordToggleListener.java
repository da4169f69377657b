package com.ralsatra;

import android.view.View;

import android.text.method.PasswordTransformationMethod;

/** The eye of the new password field: shows or hides the passwords as typed; the cursor stays at the end. */
public class NewPasswordToggleListener implements View.OnClickListener {
    Xiugaimima host;

    public NewPasswordToggleListener(Xiugaimima host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.passwordVisible = !host.passwordVisible;
        host.newPasswordInput.setTransformationMethod(host.passwordVisible ? null : PasswordTransformationMethod.getInstance());
        host.newPasswordInput.setSelection(host.newPasswordInput.getText().length());
        host.newToggleView.setAlpha(host.passwordVisible ? 1f : 0.4f);
    }
}
