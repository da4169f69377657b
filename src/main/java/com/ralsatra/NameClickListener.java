package com.ralsatra;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Nickname row on Wode: puts the cursor in the nickname field and shows the keyboard. */
public class NameClickListener implements View.OnClickListener {
	private final Wode host;

	public NameClickListener(Wode host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.nicknameEdit.requestFocus();
		host.nicknameEdit.setSelection(host.nicknameEdit.length());
		InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(host.nicknameEdit, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
