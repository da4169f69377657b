// Stand-in for OkGo (com.lzy.okgo), which no registry serves: the state of one download, kept
// by com.lzy.okgo.db.DownloadManager and moved on by com.lzy.okserver.download.DownloadTask.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** Share of the file loaded, 0 to 1 (0 while the size is unknown). */
    public float fraction;
    /** Bytes of the file; -1 while unknown. */
    public long totalSize = -1;
    public long currentSize;
    /** Bytes a second. */
    public long speed;
    public int status = NONE;
    public int priority;
    public Serializable extra1;
    public Serializable extra2;
    public Serializable extra3;
    public transient Throwable exception;
}
