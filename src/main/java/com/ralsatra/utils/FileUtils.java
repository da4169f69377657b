package com.ralsatra.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * The set's cache folder on external storage (made when missing).
     */
    public static String getSmzdmCachePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "mayi/cache");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * A new empty file named after the url's last part, in the app's download folder.
     */
    public static File createTmpFile(Context context, String url) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
        if (file.exists() && !file.delete() || !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }
}
