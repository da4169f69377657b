// Stand-in for okserver (com.lzy.okserver), which no registry serves: see DownloadTask.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

/** Told on the main thread how a download goes; a task keeps one listener per tag. */
public abstract class DownloadListener {
    public final String tag;

    public DownloadListener(String tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    /** file is the downloaded java.io.File. */
    public abstract void onFinish(Object file, Progress progress);

    public abstract void onRemove(Progress progress);
}
