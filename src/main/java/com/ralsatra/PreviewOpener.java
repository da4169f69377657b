package com.ralsatra;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Opens the image preview (Tuwenliulan) on a list of share pictures ("img", "xuanzhong"). */
public class PreviewOpener {
	public static void open(Activity activity, List<Map<String, String>> items, int position, boolean showPoster) {
		ArrayList<String> urls = new ArrayList<String>();
		ArrayList<String> chosen = new ArrayList<String>();
		for (Map<String, String> item : items) {
			urls.add(item.get("img"));
			chosen.add(item.get("xuanzhong"));
		}
		Intent intent = new Intent(activity, Tuwenliulan.class);
		intent.putStringArrayListExtra("img", urls);
		intent.putStringArrayListExtra("xuanzhong", chosen);
		intent.putExtra("position", position);
		intent.putExtra("haibao", showPoster);
		activity.startActivity(intent);
	}
}
