package com.ralsatra;

import android.os.AsyncTask;

import com.lormemex.zsqdlb.util.IdGenerator;

import org.json.JSONObject;

/** Saves one goods entry's poster, adds it to the grid chosen, and goes on with the next entry. */
class IndexedPosterTask extends AsyncTask<Void, Void, Boolean> {
	final Shengcheng activity;
	final Shengcheng.IndexedBitmapRunnable runnable;
	final String path;

	IndexedPosterTask(Shengcheng.IndexedBitmapRunnable runnable) {
		this.runnable = runnable;
		this.activity = PosterOwners.of(runnable);
		JSONObject goods = activity.goodsList.get(runnable.index);
		String activityId = goods.optString("activity_id");
		this.path = activity.cacheDir + "/Img_tw_" + application.getUid() + "_" + goods.optString("item_id")
				+ (activityId.length() > 0 ? activityId : IdGenerator.generate(1)) + ".png";
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return PosterSaveTask.savePng(runnable.bitmap, path);
	}

	@Override
	protected void onPostExecute(Boolean saved) {
		Shengcheng a = activity;
		if (saved) {
			a.gridAdapter.items.add(a.gridAdapter.createItem("file://" + path,
					a.goodsList.get(runnable.index).optString("fxje")));
			a.gridAdapter.notifyDataSetChanged();
			a.onItemsChanged();
		}
		a.loadGoodsAt(runnable.index + 1);
	}
}
