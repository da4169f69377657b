package com.shop.keshi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralsatra.Caotao;
import com.ralsatra.Liulanqi;

/**
 * Opens a link from the pages' server data: the app's own "myjp…" links go to the deep-link
 * router Caotao, web addresses to the in-app browser Liulanqi.
 */
public class LinkOpener {
    public static void open(Context context, String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        Intent intent;
        if (url.startsWith("myjp")) {
            intent = new Intent(context, Caotao.class);
            intent.setData(Uri.parse(url));
        } else {
            intent = new Intent(context, Liulanqi.class);
            intent.putExtra("url", url);
            intent.putExtra("biaoti", "");
            intent.putExtra("zulian", 1);
        }
        context.startActivity(intent);
    }
}
