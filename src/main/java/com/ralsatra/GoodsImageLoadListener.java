package com.ralsatra;

import android.graphics.Bitmap;

/** A goods entry's poster of the older composer; on failure the next entry follows. */
class GoodsImageLoadListener extends PosterImageLoadListener {
	GoodsImageLoadListener(Shengcheng2 activity, int position) {
		super(activity, position);
	}

	@Override
	void done(Bitmap poster) {
		Shengcheng2 a = activity;
		if (poster == null) {
			a.loadGoodsPoster(position + 1);
		} else {
			PosterOwners.register(a.new GoodsPosterRunnable(position, poster), a).run();
		}
	}
}
