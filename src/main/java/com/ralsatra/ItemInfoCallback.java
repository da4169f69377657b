package com.ralsatra;

import android.widget.Toast;

import com.lormemex.zsq.net.NetCallback;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The item page's reply: the pictures it names join the thumbnails, chosen. */
class ItemInfoCallback implements NetCallback {
	static final Pattern PICTURE = Pattern.compile("(https?:)?//[^\\s\"'\\\\<>]+?\\.(jpg|jpeg|png|webp)", Pattern.CASE_INSENSITIVE);
	final Shengcheng2 activity;

	ItemInfoCallback(Shengcheng2 activity) {
		this.activity = activity;
	}

	void keep(String response) {
		activity.itemInfoText = response;
	}

	@Override
	public void onResponse(String response, String tag, int type) {
		Shengcheng2 a = activity;
		a.loadingDialog.dismiss();
		keep(response);
		Set<String> pictures = new LinkedHashSet<String>();
		Matcher m = PICTURE.matcher(response);
		while (m.find()) {
			pictures.add(m.group().startsWith("//") ? "https:" + m.group() : m.group());
		}
		if (pictures.isEmpty()) {
			Toast.makeText(a, "没有找到图片", Toast.LENGTH_SHORT).show();
			return;
		}
		for (String picture : pictures) {
			a.thumbAdapter.items.add(a.thumbAdapter.createItem(picture));
		}
		a.thumbAdapter.notifyDataSetChanged();
		a.refreshSelectedCount();
	}
}
