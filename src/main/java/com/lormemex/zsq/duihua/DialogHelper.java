package com.lormemex.zsq.duihua;

import android.app.AlertDialog;
import android.content.Context;

/** A plain message box with one button. */
public class DialogHelper {
	final Context context;

	public DialogHelper(Context context) {
		this.context = context;
	}

	public AlertDialog show(String title, String message) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("知道了", null).show();
	}
}
