package com.okdfg.Wxpzt;

import android.content.Context;

import com.lormemex.zsqdlb.util.PrefsUtil;

/** Run by the splash once for each app version: the guide is shown again for the new version. */
public class FirstLaunchSetup {
    public static void run(Context context) {
        PrefsUtil.putInt("peizhi", "shouciyindao", 0);
    }
}
