package com.ralsatra;

/** The splash's permissions are granted: the app starts. */
public class QidongPermissionListener implements PermissionHelper2.OnApplyPermissionListener {
    Qidong qidong;

    public QidongPermissionListener(Qidong qidong) {
        this.qidong = qidong;
    }

    @Override
    public void onAfterApplyAllPermission() {
        qidong.enterApp();
    }
}
