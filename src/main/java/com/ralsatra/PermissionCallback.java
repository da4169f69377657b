package com.ralsatra;

/** The permissions of Caotao's install wake-up path are granted: the wake-up data is read. */
public class PermissionCallback implements PermissionHelper2.OnApplyPermissionListener {
    Caotao caotao;

    public PermissionCallback(Caotao caotao) {
        this.caotao = caotao;
    }

    @Override
    public void onAfterApplyAllPermission() {
        caotao.initWakeUp();
    }
}
