package com.ralsatra;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/** Hears the image preview (see PreviewMessages) for the older composer's thumbnails. */
class SaveHandler extends Handler {
	final Shengcheng2 activity;

	SaveHandler(Shengcheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Shengcheng2 a = activity;
		if (msg.obj instanceof List) {
			List<?> chosen = (List<?>) msg.obj;
			for (int i = 0; i < chosen.size() && i < a.thumbAdapter.items.size(); i++) {
				a.thumbAdapter.items.get(i).put("xuanzhong", String.valueOf(chosen.get(i)));
			}
			a.refreshSelectedCount();
		}
		switch (msg.what) {
		case PreviewMessages.SEND_SELECTED:
			a.shareAllSelected();
			break;
		case PreviewMessages.SEND_CURRENT:
			a.shareSingle(msg.arg1);
			break;
		case PreviewMessages.POSTER:
			a.loadPosterImage(msg.arg1);
			break;
		}
	}
}
