package com.ralsatra;

/** Answer to the password reset of Dengluzuihou. */
public class SmsCodeCallback extends BindCallback {

	public SmsCodeCallback(Dengluzuihou host) {
		super(host, "修改成功");
	}
}
