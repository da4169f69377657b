package com.ralsatra;

import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

/** Eye button of the first password field of Dengluzuihou: shows or hides the password. */
public class ShowPasswordClickListener implements View.OnClickListener {
	private final Dengluzuihou host;

	public ShowPasswordClickListener(Dengluzuihou host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		boolean shown = host.memgtwx1.getTransformationMethod() instanceof HideReturnsTransformationMethod;
		host.memgtwx1.setTransformationMethod(shown ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
		host.memgtwx1.setSelection(host.memgtwx1.length());
		host.gkf.setColorFilter(ContextCompat.getColor(host, shown ? R.color.app_queren_jia : R.color.app_queren));
	}
}
