package com.dalrofen.okimgxuanze;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import tuxuan.com.util.StrUtils;

/** The check mark of a grid cell adds its file to the choice or takes it out; at most yxz files. */
class PhotoCheckListener implements View.OnClickListener {
	final BaseAdapter adapter;
	final int position;

	PhotoCheckListener(BaseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	static void toggle(MainActivity activity, String key) {
		String entry = key + "\n";
		if (MainActivity.s.contains(entry)) {
			MainActivity.s = StrUtils.replace(MainActivity.s, entry, "");
		} else if (StrUtils.split(MainActivity.s, "\n").length >= MainActivity.yxz) {
			Toast.makeText(activity, "最多选择" + MainActivity.yxz + "个", Toast.LENGTH_SHORT).show();
			return;
		} else {
			MainActivity.s += entry;
		}
		activity.photoAdapter.notifyDataSetChanged();
		activity.updateConfirmButton();
	}

	@Override
	public void onClick(View v) {
		MainActivity activity = (MainActivity) v.getContext();
		toggle(activity, activity.currentPhotos.get(position).getSelectionKey());
	}
}
