package com.im;

import com.ralsatra.PermissionHelper2;

/** Starts the scanner on Imtianjia once the camera is granted. */
public class ScanPermissionListener implements PermissionHelper2.OnApplyPermissionListener {
    private final Imtianjia host;

    public ScanPermissionListener(Imtianjia host) {
        this.host = host;
    }

    @Override
    public void onAfterApplyAllPermission() {
        host.startScan();
    }
}
