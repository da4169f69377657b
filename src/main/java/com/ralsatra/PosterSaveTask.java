package com.ralsatra;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lormemex.zsqdlb.util.IdGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/** Writes a composed poster as a PNG file, then shows it as the composer's chosen poster. */
class PosterSaveTask extends AsyncTask<Void, Void, Boolean> {
	Shengcheng activity;
	Shengcheng2 activity2;
	int position;
	final Bitmap bitmap;
	final String path;

	PosterSaveTask(Shengcheng.ImagePathRunnable runnable) {
		this.activity = PosterOwners.of(runnable);
		this.bitmap = runnable.bitmap;
		this.path = runnable.imagePath;
	}

	PosterSaveTask(Shengcheng2.PosterLoadRunnable runnable) {
		this.activity2 = PosterOwners.of(runnable);
		this.position = runnable.position;
		this.bitmap = runnable.bitmap;
		Shengcheng2 a = activity2;
		String activityId = a.itemJson.optString("activity_id");
		this.path = a.cacheDir + "/Img_tw_" + application.getUid() + "_" + a.itemJson.optString("item_id")
				+ (activityId.length() > 0 ? activityId : IdGenerator.generate(1))
				+ a.thumbAdapter.items.get(position).hashCode() + ".png";
	}

	static boolean savePng(Bitmap bitmap, String path) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** What the composer does with a ready poster, cached or new. */
	static void showPoster(Shengcheng a, String path) {
		a.lastImagePath = path;
		a.gridAdapter.bigPicPath = path;
		ImageLoader.getInstance().displayImage("file://" + path, a.pcImage, application.imageOptions);
		a.gridAdapter.bigPicSelected = true;
		a.updateCheckBox();
		a.syncAdapterItems();
		a.onItemsChanged();
		a.loadingDialog.dismiss();
		a.shareIfEntryMode();
	}

	static void showPoster(Shengcheng2 a, int position, String path) {
		a.localImagePath = path;
		a.thumbAdapter.items.remove(position);
		Map<String, String> item = a.thumbAdapter.createItem("file://" + path);
		item.put("xuanzhong", "1");
		a.thumbAdapter.items.add(0, item);
		a.thumbAdapter.notifyDataSetChanged();
		a.thumbList.scrollToPosition(0);
		a.refreshSelectedCount();
		a.loadingDialog.dismiss();
		a.autoShareIfNeeded();
	}

	/** A poster could not be made: the loading box closes with a note. */
	static void fail(android.app.Activity a) {
		if (a instanceof Shengcheng) {
			((Shengcheng) a).loadingDialog.dismiss();
		} else {
			((Shengcheng2) a).loadingDialog.dismiss();
		}
		android.widget.Toast.makeText(a, "海报生成失败", android.widget.Toast.LENGTH_SHORT).show();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return savePng(bitmap, path);
	}

	@Override
	protected void onPostExecute(Boolean saved) {
		if (!saved) {
			fail(activity != null ? activity : activity2);
		} else if (activity != null) {
			showPoster(activity, path);
		} else {
			showPoster(activity2, position, path);
		}
	}
}
