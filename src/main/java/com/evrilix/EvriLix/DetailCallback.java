package com.evrilix.EvriLix;

import android.widget.Toast;

import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** The item's detail with its coupon: shown on the product card. */
class DetailCallback implements ServerCallback {
	final PubuTuwenliulan activity;

	DetailCallback(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.progressDialog.dismiss();
		try {
			activity.bindDetail(new JSONObject(response), true);
		} catch (JSONException e) {
			onFailed(e);
		}
	}

	@Override
	public void onFailed(Throwable error) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
