package com.ralsatra;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/** Hears the image preview (see PreviewMessages) for the composer's grid. */
class ShengchengHandler extends Handler {
	final Shengcheng activity;

	ShengchengHandler(Shengcheng activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Shengcheng a = activity;
		if (msg.obj instanceof List) {
			List<?> chosen = (List<?>) msg.obj;
			for (int i = 0; i < chosen.size() && i < a.gridAdapter.items.size(); i++) {
				a.gridAdapter.items.get(i).put("xuanzhong", String.valueOf(chosen.get(i)));
			}
			a.gridAdapter.notifyDataSetChanged();
			a.onItemsChanged();
		}
		switch (msg.what) {
		case PreviewMessages.SEND_SELECTED:
			a.fenxiang(a.findViewById(R.id.lk_share_fenxiang));
			break;
		case PreviewMessages.SEND_CURRENT:
			Shengcheng.shareGridImageOf(a, msg.arg1);
			break;
		case PreviewMessages.POSTER:
			String url = a.gridAdapter.items.get(msg.arg1).get("img");
			if (a.itemJson.optInt("types", 0) == 0) {
				a.showCachedImage(url);
			} else {
				a.loadRemoteImage(url);
			}
			break;
		}
	}
}
