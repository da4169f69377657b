// Stand-in for OkGo's download records (com.lzy.okgo.db), which no registry serves: the
// Progress of every saved download, kept in a small file of the running application's files
// directory so that tasks outlive the process.
package com.lzy.okgo.db;

import android.content.Context;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static DownloadManager instance;

    private final Map<String, Progress> records = new LinkedHashMap<>();
    private final Context app;
    private final File file;

    @SuppressWarnings("unchecked")
    private DownloadManager(Context app) {
        this.app = app;
        file = app == null ? null : new File(app.getFilesDir(), "okgo_downloads");
        if (file == null || !file.exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            for (Progress progress : (List<Progress>) in.readObject()) {
                // Nothing is loading in a new process.
                if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) progress.status = Progress.NONE;
                records.put(progress.tag, progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The records of the running application. */
    public static synchronized DownloadManager getInstance() {
        Context app = null;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception ignored) {
        }
        if (instance == null || instance.app != app) instance = new DownloadManager(app);
        return instance;
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<>(records.values());
    }

    public synchronized List<Progress> getFinished() {
        List<Progress> finished = new ArrayList<>();
        for (Progress progress : records.values()) {
            if (progress.status == Progress.FINISH) finished.add(progress);
        }
        return finished;
    }

    /** Saves progress as the record of its tag. */
    public synchronized void replace(Progress progress) {
        records.put(progress.tag, progress);
        write();
    }

    public synchronized void delete(String tag) {
        records.remove(tag);
        write();
    }

    private void write() {
        if (file == null) return;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(records.values()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
