package com.ralsatra;

/** Starts the scanner on Dengluyaoqing once the camera is granted. */
public class PermissionGrantedListener implements PermissionHelper2.OnApplyPermissionListener {
	private final Dengluyaoqing host;

	public PermissionGrantedListener(Dengluyaoqing host) {
		this.host = host;
	}

	@Override
	public void onAfterApplyAllPermission() {
		host.startCapture();
	}
}
