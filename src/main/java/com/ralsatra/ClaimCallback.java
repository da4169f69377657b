package com.ralsatra;

import android.content.Intent;
import android.widget.Toast;

import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONObject;

/**
 * 验货精选, a coupon claim answered: the wait dialog closes and the item's buy page (with the
 * coupon) opens in the in-app browser; a refusal is shown as a toast.
 */
public class ClaimCallback implements ServerCallback {
    Maixc host;

    public ClaimCallback(Maixc host) {
        this.host = host;
    }

    public void onSuccess(String response) {
        host.loadingDialog.dismiss();
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            Intent intent = new Intent().setClassName(host, "com.ralsatra.Liulanqi");
            intent.putExtra("url", data.getString("buy_url"));
            intent.putExtra("biaoti", data.optString("title"));
            host.startActivity(intent);
        } catch (Exception e) {
            onFailed(e);
        }
    }

    public void onFailed(Throwable error) {
        host.loadingDialog.dismiss();
        Toast.makeText(host, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
