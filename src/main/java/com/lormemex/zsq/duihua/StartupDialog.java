package com.lormemex.zsq.duihua;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.ServerRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsatra.Zhuye;
import com.shop.keshi.LinkOpener;

import org.json.JSONObject;

/**
 * The start popup of the main screen: the image the server sets (data.img_url); a tap opens its link
 * (data.url). It waits in the main screen's dialog queue. Nothing shows when the server has none.
 */
public class StartupDialog implements ServerCallback, View.OnClickListener {
    Zhuye zhuye;
    Dialog dialog;
    String url = "";

    public StartupDialog(Zhuye zhuye) {
        this.zhuye = zhuye;
        ServerRequest.get("/v1/app/config/getPopup", "", this);
    }

    @Override
    public void onSuccess(String response) {
        JSONObject data;
        try {
            data = new JSONObject(response).getJSONObject("data");
        } catch (Exception e) {
            return;
        }
        if (data.optString("img_url").length() == 0 || zhuye.isFinishing()) {
            return;
        }
        url = data.optString("url");
        dialog = new Dialog(zhuye);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(zhuye);
        image.setAdjustViewBounds(true);
        ImageLoader.getInstance().displayImage(data.optString("img_url"), image);
        image.setOnClickListener(this);
        dialog.setContentView(image);
        zhuye.enqueueDialog(dialog);
    }

    @Override
    public void onFailed(Throwable error) {
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        LinkOpener.open(zhuye, url);
    }
}
