package com.ralsatra;

import android.view.View;

/** Avatar on Wode: picks a new picture. */
public class AvatarClickListener implements View.OnClickListener {
	private final Wode host;

	public AvatarClickListener(Wode host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.pickImage();
	}
}
