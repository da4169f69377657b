package com.ralsatra;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.evrilix.EvriLix.MaterialProgressBar;
import com.evrilix.EvriLix.PhotoView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** A pager page's full picture: when it arrives the circle and the thumbnail go; a failure only stops the circle. */
public class PreviewImageLoadListener extends SimpleImageLoadingListener {
	final PagerAdapter adapter;
	final MaterialProgressBar progress;
	final PhotoView thumbnail;
	final PhotoView image;

	public PreviewImageLoadListener(PagerAdapter adapter, MaterialProgressBar progress, PhotoView thumbnail, PhotoView image) {
		this.adapter = adapter;
		this.progress = progress;
		this.thumbnail = thumbnail;
		this.image = image;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progress.setVisibility(View.GONE);
		thumbnail.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		progress.setVisibility(View.GONE);
	}
}
