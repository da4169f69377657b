package com.dalrofen.okimgxuanze;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The preview button browses the chosen files. */
class PreviewClickListener implements View.OnClickListener {
	final MainActivity activity;

	PreviewClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		List<PhotoItem> chosen = new ArrayList<PhotoItem>();
		for (PhotoItem item : activity.albumMap.get(activity.albumNames.get(0))) {
			if (MainActivity.s.contains(item.getSelectionKey() + "\n")) {
				chosen.add(item);
			}
		}
		if (chosen.size() > 0) {
			PhotoItemClickListener.browse(activity, chosen, 0);
		}
	}
}
