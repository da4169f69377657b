package com.dalrofen.okimgxuanze;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsatra.Tuwenliulan;

import java.util.ArrayList;
import java.util.List;

import tuxuan.com.brucetoo.imagebrowse.ImageBrowseConfig;
import tuxuan.com.brucetoo.imagebrowse.widget.ImageBrowseItem;

/** A tap on a grid cell browses the album from that file; the browse screen reports to the picker's handler. */
class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	PhotoItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	static void browse(MainActivity activity, List<PhotoItem> items, int position) {
		activity.bigPhotos.clear();
		ArrayList<String> urls = new ArrayList<String>();
		ArrayList<String> chosen = new ArrayList<String>();
		for (PhotoItem item : items) {
			String url = "file://" + item.path;
			activity.bigPhotos.add(new ImageBrowseItem(url, item.getSelectionKey()));
			urls.add(url);
			chosen.add(MainActivity.s.contains(item.getSelectionKey() + "\n") ? "1" : "0");
		}
		Tuwenliulan.handler = ImageBrowseConfig.handler;
		Intent intent = new Intent(activity, Tuwenliulan.class);
		intent.putStringArrayListExtra("img", urls);
		intent.putStringArrayListExtra("xuanzhong", chosen);
		intent.putExtra("position", position);
		intent.putExtra("haibao", true);
		activity.startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		browse(activity, activity.currentPhotos, position);
	}
}
