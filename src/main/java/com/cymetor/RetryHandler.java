package com.cymetor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

/**
 * On message 0, which DownloadService sends after a download failed for want of network, starts
 * every failed download again. Runs on the main thread, whichever thread creates it.
 */
public class RetryHandler extends Handler {

    public RetryHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            return;
        }
        for (DownloadTask task : OkDownload.restore(DownloadManager.getInstance().getAll())) {
            if (task.progress.status == Progress.ERROR) {
                task.start();
            }
        }
    }
}
