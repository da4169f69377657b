package com.ralsatra;

import android.view.View;

import com.common.util.DensityUtil;

/** The change-password button: sends the change when the form is valid, else says what is wrong. */
public class PasswordConfirmClickListener implements View.OnClickListener {
    Xiugaimima host;

    public PasswordConfirmClickListener(Xiugaimima host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (!host.isFormValid()) {
            DensityUtil.showMessage(host.newPasswordInput.getText().toString().equals(host.repeatPasswordInput.getText().toString())
                    ? "密码至少6位" : "两次输入的密码不一致", host.oldPasswordInput);
            return;
        }
        host.loadingDialog.show("");
        host.accountApi.changePassword(host.oldPasswordInput.getText().toString(), host.newPasswordInput.getText().toString());
    }
}
