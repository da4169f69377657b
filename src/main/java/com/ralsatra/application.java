package com.ralsatra;

import android.app.Application;

import com.common.util.AnalyticsContext;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** The app: shared folder name, image-loader options, and the start-up of the libraries. */
public class application extends Application {
    /** Folder name under the app's own cache dir ("/Cache", "/DFGLMTW", "/Download/", "/Ziku"). */
    public static String storageDir = "ralsatra";

    /** Default image options (no placeholder). */
    public static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /** Emoji table of the template editor: [code] text and its picture (empty until filled). */
    public static List<Emoji> emojiList = new ArrayList<>();

    /** Poster source of the share screen (2 or 4, from extra "xintiao"). */
    public static int source = 0;

    /** User id that names the generated poster files. */
    public static String uid = "";

    private static final Pattern HEX = Pattern.compile("[0-9a-fA-F]+");

    public static class Emoji {
        public String code;
        public int res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsContext.init(this);
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(this, storageDir + "/Cache")))
                .defaultDisplayImageOptions(imageOptions)
                .build());
        Fresco.initialize(this);
    }

    /** Image options that show placeholderRes while loading, for an empty URI and on failure. */
    public static DisplayImageOptions getImageOptions(int placeholderRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static boolean isHexColor(String s) {
        return s != null && HEX.matcher(s).matches();
    }

    public static String getUid() {
        return uid;
    }

    public static void setSource(int s) {
        source = s;
    }
}
