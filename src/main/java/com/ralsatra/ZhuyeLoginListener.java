package com.ralsatra;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lormemex.zsq.common.LoginListener;

/** A newer version on the server: the main screen queues a dialog that offers its download. */
public class ZhuyeLoginListener implements LoginListener {
    Zhuye zhuye;

    public ZhuyeLoginListener(Zhuye zhuye) {
        this.zhuye = zhuye;
    }

    @Override
    public void onUpdate(String version, String content, final String url) {
        AlertDialog dialog = new AlertDialog.Builder(zhuye)
                .setTitle("发现新版本 " + version)
                .setMessage(content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        zhuye.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .create();
        zhuye.enqueueDialog(dialog);
    }
}
