package com.dalrofen.okimgxuanze;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import tuxuan.com.util.StrUtils;

/** Confirms the choice: the chosen files' paths go back to the caller under "img". */
class ChangeClickListener implements View.OnClickListener {
	final MainActivity activity;

	ChangeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	static void confirm(MainActivity activity) {
		String[] chosen = StrUtils.split(MainActivity.s, "\n");
		if (chosen.length == 0) {
			return;
		}
		Intent data = new Intent();
		data.putStringArrayListExtra("img", new ArrayList<String>(Arrays.asList(chosen)));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

	@Override
	public void onClick(View v) {
		confirm(activity);
	}
}
