package com.ralsatra;

import android.content.Intent;
import android.widget.Toast;

import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONObject;

/**
 * The reply of one of Caotao's item requests: the item's buy link (the first non-empty of buy_url,
 * coupon_url and url) opens in the browser; a refusal is shown. Either way Caotao closes.
 */
public class CaotaoCallback implements ServerCallback {
    Caotao caotao;

    public CaotaoCallback(Caotao caotao) {
        this.caotao = caotao;
    }

    @Override
    public void onSuccess(String response) {
        caotao.loadingDialog.dismiss();
        String url = "";
        try {
            JSONObject item = new JSONObject(response).getJSONObject("data");
            for (String key : new String[]{"buy_url", "coupon_url", "url"}) {
                url = url.length() > 0 ? url : item.optString(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (url.length() > 0) {
            Intent intent = new Intent(caotao, Liulanqi.class);
            intent.putExtra("url", url);
            intent.putExtra("biaoti", "");
            intent.putExtra("zulian", 1);
            caotao.startActivity(intent);
        } else {
            Toast.makeText(caotao, "没有找到商品", Toast.LENGTH_SHORT).show();
        }
        caotao.finish();
    }

    @Override
    public void onFailed(Throwable error) {
        caotao.loadingDialog.dismiss();
        Toast.makeText(caotao, error.getMessage(), Toast.LENGTH_SHORT).show();
        caotao.finish();
    }
}
