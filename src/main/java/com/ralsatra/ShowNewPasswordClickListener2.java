package com.ralsatra;

import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

/** Eye button of the second password field of Dengluzuihou2: shows or hides the password. */
public class ShowNewPasswordClickListener2 implements View.OnClickListener {
	private final Dengluzuihou2 host;

	public ShowNewPasswordClickListener2(Dengluzuihou2 host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		boolean shown = host.memgtwx2.getTransformationMethod() instanceof HideReturnsTransformationMethod;
		host.memgtwx2.setTransformationMethod(shown ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
		host.memgtwx2.setSelection(host.memgtwx2.length());
		host.gkf2.setColorFilter(ContextCompat.getColor(host, shown ? R.color.app_queren_jia : R.color.app_queren));
	}
}
