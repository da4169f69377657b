package com.ralsatra;

import android.os.AsyncTask;

import com.lormemex.zsqdlb.util.IdGenerator;

import org.json.JSONObject;

/** Saves one goods entry's poster of the older composer, adds it chosen, and goes on with the next entry. */
class GoodsPosterSaveTask extends AsyncTask<Void, Void, Boolean> {
	final Shengcheng2 activity;
	final Shengcheng2.GoodsPosterRunnable runnable;
	final String path;

	GoodsPosterSaveTask(Shengcheng2.GoodsPosterRunnable runnable) {
		this.runnable = runnable;
		this.activity = PosterOwners.of(runnable);
		JSONObject goods = activity.goodsList.get(runnable.position);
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
		Shengcheng2 a = activity;
		if (saved) {
			a.thumbAdapter.items.add(a.thumbAdapter.createItemWithAmount("file://" + path,
					a.goodsList.get(runnable.position).optString("fxje")));
			a.thumbAdapter.notifyDataSetChanged();
			a.refreshSelectedCount();
		}
		a.loadGoodsPoster(runnable.position + 1);
	}
}
