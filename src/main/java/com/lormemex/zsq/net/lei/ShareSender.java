package com.lormemex.zsq.net.lei;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Shares a web page to WeChat: scene 0 a chat, 1 the timeline. */
public class ShareSender {
    private Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void send(String title, String des, String url, int scene) {
        sendImage(title, des, url, null, scene);
    }

    /** thumbKey names the page's picture in the image cache (a file there), or is null. */
    public void sendImage(String title, String des, String url, String thumbKey, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = des;
        File thumb = thumbKey == null ? null : new File(ImageLoader.getInstance().getDiskCache().getDirectory(), thumbKey);
        Bitmap bitmap = thumb != null && thumb.exists() ? BitmapFactory.decodeFile(thumb.getPath()) : null;
        if (bitmap != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
