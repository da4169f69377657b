package com.ralsatra;

import android.content.Intent;

import com.lormemex.zsq.duihua.ok分享模板对话框;

/** The template dialog of the composer: a chosen template rewrites the text, edit opens the editor (26). */
class TemplateDialogListener implements ok分享模板对话框.Listener {
	final Shengcheng activity;

	TemplateDialogListener(Shengcheng activity) {
		this.activity = activity;
	}

	@Override
	public void onTemplateSelected(int index) {
		activity.applyTemplateText();
	}

	@Override
	public void onTemplateEdit(int index) {
		Shengcheng a = activity;
		Intent intent = new Intent(a, Xiugaimuban.class);
		intent.putExtra("id", index);
		intent.putExtra("title", a.goodTitle);
		intent.putExtra("price", a.goodPrice);
		intent.putExtra("endPrice", a.endPrice);
		intent.putExtra("desc", a.recommendText);
		intent.putExtra("tkl", a.taokouling);
		intent.putExtra("url", a.itemUrl);
		intent.putExtra("yongjin", a.commissionText);
		a.startActivityForResult(intent, 26);
	}
}
