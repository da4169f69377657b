package com.lormemex.zsq.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.Locale;

/** Installed version of a package, download sizes, and preparing a downloaded apk. */
public class VersionHelper {

    /** {versionName, versionCode}; {"", "0"} when the package is not installed. */
    public static String[] getVersionInfo(Context context, String pkg) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
            return new String[]{info.versionName == null ? "" : info.versionName, String.valueOf(info.versionCode)};
        } catch (PackageManager.NameNotFoundException e) {
            return new String[]{"", "0"};
        }
    }

    /** Version code of the package (0 when not installed). */
    public static int getVersion(Context context, String pkg) {
        return Integer.parseInt(getVersionInfo(context, pkg)[1]);
    }

    /** "512B", "1.5KB", "2.3MB", "1.1GB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double v = bytes / 1024.0;
        int i = 0;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", v, units[i]);
    }

    /** Makes a downloaded apk readable by the package installer. */
    public static void processApk(String path) {
        new File(path).setReadable(true, false);
    }
}
