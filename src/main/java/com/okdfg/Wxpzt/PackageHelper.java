package com.okdfg.Wxpzt;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Installed apps, and the app's accessibility service that pastes into WeChat's timeline. */
public class PackageHelper {
    private final Activity activity;

    public PackageHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isAppInstalled(String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the user turned on one of this app's accessibility services. */
    public boolean isServiceEnabled() {
        String enabled = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabled != null && enabled.contains(activity.getPackageName() + "/");
    }

    /** The system's accessibility settings, where the service is turned on or off. */
    public void openServiceSettings() {
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }
}
