package com.lormemex.zsq.app;

import android.app.Activity;
import android.app.Application;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.lormemex.zsq.trade.AuthCallback;

import java.util.HashMap;

/**
 * The Taobao trade SDK's entry. Its stand-in (stubs/src/com/alibaba/baichuan) needs no set-up, so
 * init only keeps the application for the trade pages.
 */
public class ItemOpener {
    static Application application;

    public static void init(Application app) {
        application = app;
    }

    /** Opens a Taobao item's page through the Baichuan trade SDK (the Taobao app when it is there). */
    public static void open(Activity activity, String itemId) {
        AlibcShowParams params = new AlibcShowParams();
        params.setOpenType(OpenType.Native);
        params.setClientType("taobao");
        params.setBackUrl("myjpalisdk://");
        AlibcTrade.openByUrl(activity, "", "https://item.taobao.com/item.htm?id=" + itemId, null, null, null,
                params, new AlibcTaokeParams("", "", ""), new HashMap<String, String>(), new AuthCallback());
    }

    /** Ends a screen's use of the trade SDK; the stand-in holds nothing that needs releasing. */
    public static void release() {
    }
}
