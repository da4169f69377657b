package com.lormemex.zsq.net.lei.xfb;

import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.net.NetCallback;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsqdlb.util.IdGenerator;
import com.shop.keshi.GoodsListView;

import org.json.JSONObject;

/**
 * Asks the goods server for the first page of a ranked list (今日折上折 when mode is true, 实时疯抢榜
 * when false) of one category, and tells the callback whether the list server answered.
 */
public class ProductLoader implements NetCallback {

    public interface Callback {
        void onSuccess(String body);

        void onFailed(String message);
    }

    final String query;
    final Callback callback;

    public ProductLoader(boolean mode, String category, Callback callback) {
        this(ProductItemView.query(category, mode), callback);
    }

    ProductLoader(String query, Callback callback) {
        this.query = query;
        this.callback = callback;
    }

    public void start() {
        String url = CipherUtil.getApiHost("") + GoodsListView.PATH + "?limit=20&offset=0" + query + "&timestamp=" + IdGenerator.generate(2);
        url = url + CipherUtil.sign(url);
        new HttpRequestTask(1, url, null, new String[]{"token"}, new String[]{LoginState.getToken()}, "UTF-8", 10000, this, "GET", true);
    }

    @Override
    public void onResponse(String body, String url, int type) {
        try {
            new JSONObject(body).getJSONArray("data");
            callback.onSuccess(body);
        } catch (Exception e) {
            callback.onFailed("加载失败，请稍后再试");
        }
    }
}
