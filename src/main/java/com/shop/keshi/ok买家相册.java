package com.shop.keshi;

import android.content.Context;

import com.lormemex.zsq.shipei.SearchResultAdapter;

import org.json.JSONObject;

/**
 * 买家相册: the grid of goods with buyers' photos and videos, best sellers first, of one tab ("-99",
 * 打卡, is every category). A tap opens the same goods in the host's full-screen video pager,
 * through the 实拍视频 loader made for the same screen.
 */
public class ok买家相册 extends GoodsListView {

    public ok买家相册(final Context context, String tabId, String name) {
        super(context, query(tabId), new SearchResultAdapter(context) {
            @Override
            protected void onItemClick(int position, JSONObject item) {
                ok买家相册实拍视频.open(context, position, dataList);
            }
        });
    }

    static String query(String tabId) {
        return ("-99".equals(tabId) ? "" : "&category_id=" + tabId) + "&orderby=good_moth_amount&desc=desc";
    }
}
