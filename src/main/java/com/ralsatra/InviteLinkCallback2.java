package com.ralsatra;

import android.view.View;

import com.lormemex.zsq.net.lei.InviteCodeRequest;

/** Answer to the lookup of a link or install code: a valid inviter goes straight to the SMS step. */
public class InviteLinkCallback2 implements InviteCodeRequest.Callback {
	private final Dengluyaoqing2 host;

	public InviteLinkCallback2(Dengluyaoqing2 host) {
		this.host = host;
	}

	@Override
	public void onInviter(String code, String avatar, String name) {
		Dengluyaoqing.saveInviteCode(code);
		host.yiyuedx = code;
		host.yquqyx = name;
		host.tyueqwxs = true;
		RegisterSmsSender.send(host, host.mDialog, code, host.dbj, host.shuru);
	}

	@Override
	public void onFailed(String message) {
		host.mDialog.dismiss();
		host.dbj.setVisibility(View.VISIBLE);
	}
}
