package com.ralsatra;

import android.view.KeyEvent;
import android.view.View;

/** Back on a preview page closes the preview. */
class PreviewKeyListener implements View.OnKeyListener {
	final Tuwenliulan activity;

	PreviewKeyListener(Tuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			activity.finish();
			return true;
		}
		return false;
	}
}
