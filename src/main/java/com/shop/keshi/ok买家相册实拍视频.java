package com.shop.keshi;

import android.content.Context;

import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.net.NetCallback;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsqdlb.util.IdGenerator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 买家相册实拍视频: loads the same goods as the 买家相册 grid (best sellers, all categories) into
 * goodsData for the host's video pager, and tells the refresh listener which item to open when the
 * grid on the same screen is tapped.
 */
public class ok买家相册实拍视频 implements NetCallback {

    public interface LoadListener {
        void onLoaded();
    }

    public interface RefreshListener {
        void onRefresh(int position);
    }

    /** The loaded goods. */
    public static class GoodsData {
        public List<JSONObject> items = new ArrayList<>();
        LoadListener loadListener;

        public void setLoadListener(LoadListener listener) {
            this.loadListener = listener;
        }
    }

    /** The loader of the screen on top, which its grid opens. */
    static WeakReference<ok买家相册实拍视频> active = new WeakReference<>(null);
    public GoodsData goodsData = new GoodsData();
    final Context context;
    RefreshListener refreshListener;

    public ok买家相册实拍视频(Context context, String goodsName, String goodsId) {
        this.context = context;
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
        active = new WeakReference<>(this);
    }

    /**
     * The grid on screen context, showing shown, was tapped at position; the pager first takes the
     * grid's items past its own first page, so that it holds what the grid has paged.
     */
    static void open(Context context, int position, List<JSONObject> shown) {
        ok买家相册实拍视频 loader = active.get();
        if (loader == null || loader.context != context) {
            return;
        }
        List<JSONObject> items = loader.goodsData.items;
        if (position >= items.size() && shown.size() > items.size()) {
            items.addAll(shown.subList(items.size(), shown.size()));
            if (loader.goodsData.loadListener != null) {
                loader.goodsData.loadListener.onLoaded();
            }
        }
        if (position < items.size()) {
            loader.refreshListener.onRefresh(position);
        }
    }

    public void load() {
        String url = CipherUtil.getApiHost("") + GoodsListView.PATH + "?limit=20&offset=0" + ok买家相册.query("-99")
                + "&timestamp=" + IdGenerator.generate(2);
        url = url + CipherUtil.sign(url);
        new HttpRequestTask(1, url, null, new String[]{"token"}, new String[]{LoginState.getToken()}, "UTF-8", 10000, this, "GET", true);
    }

    @Override
    public void onResponse(String body, String url, int type) {
        try {
            JSONArray items = new JSONObject(body).getJSONArray("data");
            for (int i = 0; i < items.length(); i++) {
                goodsData.items.add(items.getJSONObject(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (goodsData.loadListener != null) {
            goodsData.loadListener.onLoaded();
        }
    }
}
