package com.evrilix.EvriLix;

import android.view.View;

/** Shows the whole buyer comment, or two lines of it again. */
class CommentClickListener implements View.OnClickListener {
	final PubuTuwenliulan activity;

	CommentClickListener(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.commentText.setMaxLines(activity.commentText.getMaxLines() == 2 ? Integer.MAX_VALUE : 2);
	}
}
