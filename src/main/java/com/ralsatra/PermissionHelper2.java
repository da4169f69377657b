package com.ralsatra;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for a set of runtime permissions (camera by default; 定位() switches to location;
 * PermissionHelper asks for storage + phone state). When all are granted the listener is called; when
 * one is refused, a dialog offers the app's settings screen (request 12345) and the check runs
 * again on return.
 */
public class PermissionHelper2 {
    public static final int REQUEST_PERMISSIONS = 12344;
    public static final int REQUEST_SETTINGS = 12345;

    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }

    private final Activity activity;
    private String[] permissions = {Manifest.permission.CAMERA};
    private OnApplyPermissionListener listener;

    public PermissionHelper2(Activity activity) {
        this.activity = activity;
    }

    protected PermissionHelper2(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void 定位() {
        permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
        this.listener = listener;
    }

    public boolean isAllRequestedPermissionGranted() {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void applyPermissions() {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                askSettings();
                return;
            }
        }
        if (listener != null) {
            listener.onAfterApplyAllPermission();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SETTINGS && isAllRequestedPermissionGranted() && listener != null) {
            listener.onAfterApplyAllPermission();
        }
    }

    private void askSettings() {
        new AlertDialog.Builder(activity)
                .setMessage("缺少必要权限，请在设置中开启")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivityForResult(intent, REQUEST_SETTINGS);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
