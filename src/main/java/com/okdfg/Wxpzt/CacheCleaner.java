package com.okdfg.Wxpzt;

import android.content.Context;
import android.webkit.WebStorage;

import java.io.File;

/** Empties the app's cache folders (internal and external) and the web pages' stored data. */
public class CacheCleaner {

    public static void clear(Context context) {
        empty(context.getCacheDir());
        empty(context.getExternalCacheDir());
        WebStorage.getInstance().deleteAllData();
    }

    static void empty(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            empty(files[i]);
            files[i].delete();
        }
    }
}
