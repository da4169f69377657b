package com.evrilix.EvriLix;

import android.content.Context;

/** The picture loader of the waterfall viewer, the same as ImageLoadUtil. */
class EditorActionListener extends ImageLoadUtil {
	static String thumbnailUrl(Context context, String url, int width, int height) {
		return getThumbnailUrl(context, url, width, height);
	}
}
