package com.ralsatra;

import android.view.View;

/** Scan button on Dengluyaoqing: asks for the camera, then scans. */
public class ScanClickListener implements View.OnClickListener {
	private final Dengluyaoqing host;

	public ScanClickListener(Dengluyaoqing host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.requestCameraPermission();
	}
}
