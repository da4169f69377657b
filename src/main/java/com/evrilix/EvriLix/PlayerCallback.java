package com.evrilix.EvriLix;

import android.view.View;
import android.widget.FrameLayout;

import com.brineto.okvitamiomg.ok可视播放器;

/** While the page's video plays its cover is hidden; when it ends the cover is back. */
class PlayerCallback implements ok可视播放器.Listener {
	final PubuTuwenliulan activity;

	PlayerCallback(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	void cover(int visibility) {
		FrameLayout cover = activity.videoFrameLayouts.get(activity.currentPosition);
		if (cover != null) {
			cover.setVisibility(visibility);
		}
	}

	@Override
	public void onPrepared() {
		cover(View.GONE);
	}

	@Override
	public void onCompletion() {
		cover(View.VISIBLE);
	}
}
