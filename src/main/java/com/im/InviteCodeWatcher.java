package com.im;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.InviteCodeRequest;
import com.ralsatra.R;
import com.ralsatra.RoundDrawableFactory;

/** Invite field of Imtianjia: looks a 6-character code up and shows its inviter. */
public class InviteCodeWatcher implements TextWatcher, InviteCodeRequest.Callback {
    private final Imtianjia host;

    public InviteCodeWatcher(Imtianjia host) {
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
        if (s.length() >= 6) {
            host.loader.show();
            new InviteCodeRequest(s.toString(), this);
        } else {
            onFailed("");
        }
    }

    @Override
    public void onInviter(String code, String avatar, String name) {
        host.loader.dismiss();
        host.state = 1;
        host.placeholder = code;
        host.hint = name;
        host.inviteDetail.setVisibility(View.VISIBLE);
        host.inviteName.setText(name);
        Glide.with(host).load(avatar).into(host.inviteAvatar);
        host.confirmButton.setText("确认");
        host.confirmButton.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(20), ContextCompat.getColor(host, R.color.app_queren), ContextCompat.getColor(host, R.color.app_queren), -2));
    }

    @Override
    public void onFailed(String message) {
        host.loader.dismiss();
        host.state = 0;
        host.inviteDetail.setVisibility(View.GONE);
        host.confirmButton.setText("请输入正确邀请码");
        host.confirmButton.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(20), ContextCompat.getColor(host, R.color.app_queren_jia), ContextCompat.getColor(host, R.color.app_queren_jia), -2));
    }
}
