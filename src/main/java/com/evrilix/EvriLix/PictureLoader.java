package com.evrilix.EvriLix;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

/** Shows pictures from the network through Universal Image Loader, cached in memory and on disk. */
public class PictureLoader {
    static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    static ImageLoader loader(ImageView view) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        return loader;
    }

    public static void display(String url, ImageView view, ImageLoadingListener listener) {
        loader(view).displayImage(url, view, OPTIONS, listener);
    }

    /** Whether the picture is already in the memory or disk cache. */
    public static boolean isCached(String url) {
        ImageLoader loader = ImageLoader.getInstance();
        return loader.isInited() && (!MemoryCacheUtils.findCachedBitmapsForImageUri(url, loader.getMemoryCache()).isEmpty()
                || DiskCacheUtils.findInCache(url, loader.getDiskCache()) != null);
    }
}
