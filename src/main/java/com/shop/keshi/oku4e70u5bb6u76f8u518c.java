package com.shop.keshi;

import android.content.Context;

import com.lormemex.zsq.shipei.SearchResultAdapter;

import org.json.JSONObject;

/**
 * 买家相册: the grid of goods with buyers' photos and videos, best sellers first, of one tab ("-99",
 * 打卡, is every category). A tap opens the same goods in the host's full-screen video pager,
 * through the 实拍视频 loader made for the same screen.
 */
public class oku4e70u5bb6u76f8u518c extends GoodsListView {

    public oku4e70u5bb6u76f8u518c(final Context context, String tabId, String name) {
        super(context, query(tabId), new SearchResultAdapter(context) {
            @Override
            protected void onItemClick(int position, JSONObject item) {
                oku4e70u5bb6u76f8u518cu5b9eu62cdu89c6u9891.open(context, position, dataList);
            }
        });
    }

    static String query(String tabId) {
        return ("-99".equals(tabId) ? "" : "&category_id=" + tabId) + "&orderby=good_moth_amount&desc=desc";
    }
}
