package com.dalrofen.okimgxuanze;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import tuxuan.com.brucetoo.imagebrowse.widget.ImageBrowseItem;

/**
 * Hears the browse screen: 1 = a file was chosen or dropped (obj holds "1"/"0" per browsed file),
 * 2 = send the choice, 3 = send the file on show (arg1).
 */
class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		List<ImageBrowseItem> items = activity.bigPhotos;
		if (msg.what == 3) {
			if (msg.arg1 < items.size() && !MainActivity.s.contains(items.get(msg.arg1).key + "\n")) {
				PhotoCheckListener.toggle(activity, items.get(msg.arg1).key);
			}
			ChangeClickListener.confirm(activity);
			return;
		}
		if (msg.obj instanceof List) {
			List<?> chosen = (List<?>) msg.obj;
			for (int i = 0; i < items.size() && i < chosen.size(); i++) {
				boolean now = MainActivity.s.contains(items.get(i).key + "\n");
				if (now != "1".equals(chosen.get(i))) {
					PhotoCheckListener.toggle(activity, items.get(i).key);
				}
			}
		}
		if (msg.what == 2) {
			ChangeClickListener.confirm(activity);
		}
	}
}
