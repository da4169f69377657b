package com.ralsatra;

import android.view.View;
import android.widget.Toast;

import com.common.util.DensityUtil;

/** Copies the share text and keeps it as the last copied text. */
class CopyClickListener implements View.OnClickListener {
	final Shengcheng activity;

	CopyClickListener(Shengcheng activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DensityUtil.copyText(activity.contentEditor.getTexts());
		activity.saveCopyText();
		Toast.makeText(activity, "文案已复制", Toast.LENGTH_SHORT).show();
	}
}
