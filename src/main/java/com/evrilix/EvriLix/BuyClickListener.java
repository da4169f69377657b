package com.evrilix.EvriLix;

import android.view.View;

class BuyClickListener implements View.OnClickListener {
	final PubuTuwenliulan activity;

	BuyClickListener(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBuyClick();
	}
}
