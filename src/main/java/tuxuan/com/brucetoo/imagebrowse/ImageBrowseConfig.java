package tuxuan.com.brucetoo.imagebrowse;

import android.os.Handler;

/** The screen that started a picture browse; the browse screen reports the user's choices here. */
public class ImageBrowseConfig {
	public static Handler handler;
}
