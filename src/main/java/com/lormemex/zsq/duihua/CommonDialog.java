package com.lormemex.zsq.duihua;

import android.content.Context;

/** The poster composer's name for DialogHelper. */
public class CommonDialog extends DialogHelper {
	public CommonDialog(Context context) {
		super(context);
	}
}
