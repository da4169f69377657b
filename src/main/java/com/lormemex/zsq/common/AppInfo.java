package com.lormemex.zsq.common;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Build;

/** The installed app and the device it runs on. */
public class AppInfo {
    public String packageName;
    public String versionName = "";
    public int versionCode;
    public String model = Build.MODEL;
    public int sdk = Build.VERSION.SDK_INT;

    public AppInfo(Activity activity) {
        packageName = activity.getPackageName();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
