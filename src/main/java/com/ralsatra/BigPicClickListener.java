package com.ralsatra;

import android.view.View;

/** A tap on the composed poster takes it into the share or out of it, like its check box. */
class BigPicClickListener extends BigPicCheckClickListener {
	BigPicClickListener(Shengcheng activity) {
		super(activity);
	}
}
