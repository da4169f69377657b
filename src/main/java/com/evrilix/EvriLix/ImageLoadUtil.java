package com.evrilix.EvriLix;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.ralsatra.application;

/** Loads the pictures of the zoom pagers through Universal Image Loader. */
public class ImageLoadUtil {

	/** The address to show while the full picture loads; with no size asked for it is the picture itself. */
	public static String getThumbnailUrl(Context context, String url, int width, int height) {
		return url;
	}

	public static boolean isCached(String url) {
		return DiskCacheUtils.findInCache(url, ImageLoader.getInstance().getDiskCache()) != null;
	}

	public static void display(String url, ImageView imageView, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(url, imageView, application.imageOptions, listener);
	}
}
