package com.ralsatra;

import android.content.Intent;
import android.view.View;

/** Opens the withdrawal records from Wodetixian. */
public class AllRecordsClickListener implements View.OnClickListener {
	private final Wodetixian host;

	public AllRecordsClickListener(Wodetixian host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.startActivity(new Intent(host, Wodetixianjilu.class));
	}
}
