package com.ralsatra;

import android.content.Intent;
import android.view.View;

/** "Edit template": the composer shows its template dialog; the older composer opens the editor (26). */
class EditTemplateClickListener implements View.OnClickListener {
	Shengcheng activity;
	Shengcheng2 activity2;

	EditTemplateClickListener(Shengcheng activity) {
		this.activity = activity;
	}

	EditTemplateClickListener(Shengcheng2 activity) {
		this.activity2 = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity != null) {
			activity.templateDialog.show();
			return;
		}
		Intent intent = new Intent(activity2, Xiugaimuban.class);
		intent.putExtra("id", 0);
		activity2.startActivityForResult(intent, 26);
	}
}
