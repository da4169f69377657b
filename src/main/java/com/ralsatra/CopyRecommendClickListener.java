package com.ralsatra;

import android.view.View;
import android.widget.Toast;

import com.common.util.DensityUtil;

/** Copies the recommendation text. */
class CopyRecommendClickListener implements View.OnClickListener {
	final Shengcheng2 activity;

	CopyRecommendClickListener(Shengcheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DensityUtil.copyText(activity.recommendDialog.getTexts());
		Toast.makeText(activity, "推荐语已复制", Toast.LENGTH_SHORT).show();
	}
}
