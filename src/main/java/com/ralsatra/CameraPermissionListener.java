package com.ralsatra;

/** Camera granted for an upload: take the picture. */
public class CameraPermissionListener implements PermissionHelper2.OnApplyPermissionListener {
    Liulanqi liulanqi;

    public CameraPermissionListener(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onAfterApplyAllPermission() {
        liulanqi.openCamera();
    }
}
