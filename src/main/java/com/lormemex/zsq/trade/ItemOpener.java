package com.lormemex.zsq.trade;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.HashMap;

/** Opens a Taobao item's page through the Baichuan trade SDK (the Taobao app when it is there). */
public class ItemOpener {

    public static void open(Activity activity, String itemId) {
        AlibcShowParams params = new AlibcShowParams();
        params.setOpenType(OpenType.Native);
        params.setClientType("taobao");
        params.setBackUrl("myjpalisdk://");
        AlibcTrade.openByUrl(activity, "", "https://item.taobao.com/item.htm?id=" + itemId, null, null, null,
                params, new AlibcTaokeParams("", "", ""), new HashMap<String, String>(), new AuthCallback());
    }
}
