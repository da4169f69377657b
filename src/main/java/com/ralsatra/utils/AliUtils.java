package com.ralsatra.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

/**
 * Opens a Taobao item or coupon page (the Taobao app where installed, else the browser).
 */
public class AliUtils {

    public static void toTaobao(Activity activity, Object showParams, Object taokeParams, Map<String, String> extras, String goodsId) {
        open(activity, "https://item.taobao.com/item.htm?id=" + goodsId);
    }

    public static void toTaobaoCopun(Activity activity, Object showParams, Object taokeParams, Map<String, String> extras, String couponUrl) {
        open(activity, couponUrl);
    }

    private static void open(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, "无法打开链接");
        }
    }
}
