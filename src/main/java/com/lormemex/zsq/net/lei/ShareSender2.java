package com.lormemex.zsq.net.lei;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/** Shares to QQ (a chat) or Qzone: the text and links go to the app's share screen. */
public class ShareSender2 {
    static final String QQ = "com.tencent.mobileqq";
    static final String QQ_SHARE = "com.tencent.mobileqq.activity.JumpActivity";
    static final String QZONE = "com.qzone";
    static final String QZONE_SHARE = "com.qzonex.module.operation.ui.QZonePublishMoodActivity";
    private Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void sendText(String title, String des, String content) {
        send(QQ, QQ_SHARE, title, des, content);
    }

    public void sendLink(String title, String des, String pageUrl, String imageUrl) {
        send(QQ, QQ_SHARE, title, des, pageUrl + "\n" + imageUrl);
    }

    public void sendImage(String title, String des, String content, String image) {
        send(QZONE, QZONE_SHARE, title, des, content + "\n" + image);
    }

    public void sendQzone(String title, String des, String imageUrl) {
        send(QZONE, QZONE_SHARE, title, des, imageUrl);
    }

    void send(String pkg, String cls, String title, String des, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + des + "\n" + content);
        intent.setClassName(pkg, cls);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, pkg.equals(QQ) ? "请先安装QQ" : "请先安装QQ空间", Toast.LENGTH_SHORT).show();
        }
    }
}
