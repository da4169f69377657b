// Stand-in for okserver (com.lzy.okserver), which no registry serves: one download, loaded over
// HTTP with okhttp on the OkDownload thread pool into progress.folder. Its listeners hear of it
// on the main thread; its record (com.lzy.okgo.db.DownloadManager) is written by save() and
// again when it finishes, fails or is removed.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable, Comparable<DownloadTask> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Least time between two onProgress calls. */
    private static final long PROGRESS_NANOS = 300_000_000L;
    private static final int START = 0, PROGRESS = 1, FINISH = 2, ERROR = 3, REMOVE = 4;

    public Progress progress;
    private final Map<String, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;
    private volatile boolean removed;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(Serializable extra3) {
        progress.extra3 = extra3;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Listens with listener, in place of any listener of the same tag. */
    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    /** Queues the download, unless it is already waiting or loading; a new start loads the file anew. */
    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        removed = false;
        progress.status = Progress.WAITING;
        progress.exception = null;
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    /** Stops the download and drops its record, and its file when deleteFile is set. */
    public void remove(boolean deleteFile) {
        removed = true;
        OkDownload.getInstance().getThreadPool().remove(this);
        Call running = call;
        if (running != null) running.cancel();
        OkDownload.getInstance().removeTask(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        if (deleteFile && progress.filePath != null) new File(progress.filePath).delete();
        progress.status = Progress.NONE;
        post(REMOVE, null);
    }

    @Override
    public int compareTo(DownloadTask other) {
        return Integer.compare(other.progress.priority, progress.priority);
    }

    @Override
    public void run() {
        if (removed) return;
        progress.status = Progress.LOADING;
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.speed = 0;
        post(START, null);
        try {
            call = CLIENT.newCall(new Request.Builder().url(progress.url).build());
            if (removed) call.cancel();
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
                File file = new File(progress.folder, fileName(response));
                file.getParentFile().mkdirs();
                progress.fileName = file.getName();
                progress.filePath = file.getPath();
                ResponseBody body = response.body();
                progress.totalSize = body.contentLength();
                long lastTime = System.nanoTime();
                long lastSize = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress.currentSize += n;
                        long now = System.nanoTime();
                        if (now - lastTime >= PROGRESS_NANOS) {
                            progress.speed = (progress.currentSize - lastSize) * 1_000_000_000L / (now - lastTime);
                            progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                            lastTime = now;
                            lastSize = progress.currentSize;
                            post(PROGRESS, null);
                        }
                    }
                }
                progress.totalSize = progress.currentSize;
                progress.fraction = 1;
                progress.status = Progress.FINISH;
                DownloadManager.getInstance().replace(progress);
                post(FINISH, file);
            }
        } catch (IOException e) {
            if (removed) return;
            progress.exception = e;
            progress.status = Progress.ERROR;
            DownloadManager.getInstance().replace(progress);
            post(ERROR, null);
        } finally {
            call = null;
        }
    }

    /** The last segment of the URL answered, or the tag when it has none. */
    private String fileName(Response response) {
        List<String> segments = response.request().url().pathSegments();
        String name = segments.get(segments.size() - 1);
        return name.isEmpty() ? progress.tag : name;
    }

    /** Tells the listeners of event on the main thread. */
    private void post(final int event, final File file) {
        final List<DownloadListener> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners.values());
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : targets) {
                    if (event == START) listener.onStart(progress);
                    else if (event == PROGRESS) listener.onProgress(progress);
                    else if (event == FINISH) listener.onFinish(file, progress);
                    else if (event == ERROR) listener.onError(progress);
                    else listener.onRemove(progress);
                }
            }
        });
    }
}
