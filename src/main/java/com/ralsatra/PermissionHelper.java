package com.ralsatra;

import android.Manifest;
import android.app.Activity;

/** PermissionHelper2 for the start screens' set: storage (external cache dirs) and phone state. */
public class PermissionHelper extends PermissionHelper2 {
    public PermissionHelper(Activity activity) {
        super(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});
    }
}
