package com.evrilix.EvriLix;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONObject;

/** The order link for the item's coupon: opened once it is there. */
class OrderCallback implements ServerCallback {
	final PubuTuwenliulan activity;

	OrderCallback(PubuTuwenliulan activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.progressDialog.dismiss();
		String url = activity.buyUrl;
		try {
			url = new JSONObject(response).getJSONObject("data").optString("buy_url", url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public void onFailed(Throwable error) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
