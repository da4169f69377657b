package com.ralsatra;

/** Location granted for a page: reload it when it waited for the permission. */
public class LocationPermissionListener implements PermissionHelper2.OnApplyPermissionListener {
    Liulanqi liulanqi;

    public LocationPermissionListener(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onAfterApplyAllPermission() {
        liulanqi.reloadIfPending();
    }
}
