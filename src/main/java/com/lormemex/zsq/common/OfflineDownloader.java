package com.lormemex.zsq.common;

import android.app.Activity;
import android.widget.Toast;

import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.ServerRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The offline package: the pages' data fetched from the server and kept in the app's files
 * (offline.json). The listener hears when it was updated.
 */
public class OfflineDownloader implements ServerCallback {

    public interface OnDownloadListener {
        void onCacheUpdated();
    }

    Activity activity;
    OnDownloadListener listener;
    File file;
    boolean downloaded;
    boolean notify;

    public OfflineDownloader(Activity activity, OnDownloadListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.file = new File(activity.getFilesDir(), "offline.json");
        refreshState();
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void refreshState() {
        downloaded = file.exists();
    }

    /** Fetches the package; notify shows the outcome as a toast. */
    public void startDownload(boolean notify) {
        this.notify = notify;
        ServerRequest.get("/v1/app/config/getOffline", "", this);
    }

    @Override
    public void onSuccess(String response) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(response.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            onFailed(e);
            return;
        }
        refreshState();
        if (notify) {
            Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.onCacheUpdated();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        if (notify) {
            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
