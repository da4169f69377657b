// Stand-in for okserver (com.lzy.okserver), which no registry serves: a downloader that keeps
// one DownloadTask per tag and runs them on its thread pool, loading over HTTP with okhttp into
// its folder.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    private final XExecutor threadPool = new XExecutor();
    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public XExecutor getThreadPool() {
        return threadPool;
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.addOnAllTaskEndListener(listener);
    }

    /** The task of tag, or a new one loading request's URL into the folder. */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        synchronized (INSTANCE.tasks) {
            DownloadTask task = INSTANCE.tasks.get(tag);
            if (task == null) {
                Progress progress = new Progress();
                progress.tag = tag;
                progress.url = request.getUrl();
                progress.folder = INSTANCE.folder;
                task = new DownloadTask(progress);
                INSTANCE.tasks.put(tag, task);
            }
            return task;
        }
    }

    /** The task of a saved record. */
    public static DownloadTask restore(Progress progress) {
        synchronized (INSTANCE.tasks) {
            DownloadTask task = INSTANCE.tasks.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                INSTANCE.tasks.put(progress.tag, task);
            }
            return task;
        }
    }

    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> list = new ArrayList<>();
        for (Progress progress : progressList) list.add(restore(progress));
        return list;
    }

    /** Forgets the task of tag; called by DownloadTask.remove. */
    public void removeTask(String tag) {
        synchronized (tasks) {
            tasks.remove(tag);
        }
    }
}
