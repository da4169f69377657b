package com.ralsatra;

import android.view.View;

import android.text.method.PasswordTransformationMethod;

/** The eye of the repeat password field: shows or hides the passwords as typed; the cursor stays at the end. */
public class RepeatPasswordToggleListener implements View.OnClickListener {
    Xiugaimima host;

    public RepeatPasswordToggleListener(Xiugaimima host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.passwordVisible = !host.passwordVisible;
        host.repeatPasswordInput.setTransformationMethod(host.passwordVisible ? null : PasswordTransformationMethod.getInstance());
        host.repeatPasswordInput.setSelection(host.repeatPasswordInput.getText().length());
        host.repeatToggleView.setAlpha(host.passwordVisible ? 1f : 0.4f);
    }
}
