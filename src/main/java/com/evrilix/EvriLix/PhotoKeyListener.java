package com.evrilix.EvriLix;

import android.view.KeyEvent;
import android.view.View;

/** Back on a page closes the viewer. */
class PhotoKeyListener implements View.OnKeyListener {
	final PubuTuwenliulan activity;

	PhotoKeyListener(PubuTuwenliulan activity) {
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
