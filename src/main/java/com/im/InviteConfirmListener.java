package com.im;

import android.view.View;
import android.widget.Toast;

import com.ralsatra.RegisterSmsSender;

/** Confirm on Imtianjia: with a checked code, sends the registration SMS and opens the last step. */
public class InviteConfirmListener implements View.OnClickListener {
    private final Imtianjia host;

    public InviteConfirmListener(Imtianjia host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.state == 1) {
            RegisterSmsSender.send(host, host.loader, host.placeholder, host.progressView, host.inviteInput);
        } else {
            Toast.makeText(host, "请输入正确邀请码", Toast.LENGTH_SHORT).show();
        }
    }
}
