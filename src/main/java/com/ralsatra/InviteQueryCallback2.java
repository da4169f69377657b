package com.ralsatra;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bumptech.glide.Glide;
import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.InviteCodeRequest;

/** Answer to an invite-code lookup on Dengluyaoqing2: shows the inviter and arms the confirm button. */
public class InviteQueryCallback2 implements InviteCodeRequest.Callback {
	private final Dengluyaoqing2 host;

	public InviteQueryCallback2(Dengluyaoqing2 host) {
		this.host = host;
	}

	@Override
	public void onInviter(String code, String avatar, String name) {
		host.mDialog.dismiss();
		host.dbj.setVisibility(View.VISIBLE);
		host.yiyuedx = code;
		host.yquqyx = name;
		host.tyueqwxs = true;
		if (!host.shuru.getText().toString().equals(code)) {
			host.shuru.setText(code);
		}
		host.xaingqing.setVisibility(View.VISIBLE);
		host.mingcheng.setText(name);
		Glide.with(host).load(avatar).into(host.touxiang);
		host.quren.setText("确认");
		host.quren.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(20), ContextCompat.getColor(host, R.color.app_queren), ContextCompat.getColor(host, R.color.app_queren), -2));
	}

	@Override
	public void onFailed(String message) {
		host.mDialog.dismiss();
		host.dbj.setVisibility(View.VISIBLE);
		host.tyueqwxs = false;
		host.xaingqing.setVisibility(View.GONE);
		host.quren.setText("请输入正确邀请码");
		host.quren.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(20), ContextCompat.getColor(host, R.color.app_queren_jia), ContextCompat.getColor(host, R.color.app_queren_jia), -2));
	}
}
