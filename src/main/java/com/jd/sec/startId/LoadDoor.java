/*
 * Loads the CPS native library once when the class initializes and exposes a single instance whose
 * fetchSid returns the native getSid result, or an empty string if loading failed.
 */
package com.jd.sec.startId;

import android.content.Context;

public class LoadDoor {
    private static boolean loaded;
    static {
        try {
            //加载库
            System.loadLibrary("CPS");
            loaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
            loaded = false;
        }
    }

    private LoadDoor() {
    }

    public static LoadDoor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String fetchSid(final Context context) {
        if (!loaded) {
            return "";
        }
        return getSid(context);
    }

    private static native String getSid(Object obj);

    private static class InstanceHolder {
        static LoadDoor INSTANCE = new LoadDoor();
    }
}
