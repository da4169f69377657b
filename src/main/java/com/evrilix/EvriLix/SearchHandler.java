package com.evrilix.EvriLix;

import android.support.v4.view.PagerAdapter;

import com.ralsatra.PreviewImageLoadListener;

/** The waterfall viewer's page-picture listener, as the preview's. */
class SearchHandler extends PreviewImageLoadListener {
	SearchHandler(PagerAdapter adapter, MaterialProgressBar progress, PhotoView thumbnail, PhotoView image) {
		super(adapter, progress, thumbnail, image);
	}
}
