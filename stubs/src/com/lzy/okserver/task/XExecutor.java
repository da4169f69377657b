// Stand-in for okserver (com.lzy.okserver), which no registry serves: the downloader's thread
// pool, running waiting tasks by priority and telling its listeners, on the main thread, when
// no task is left.
package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor extends ThreadPoolExecutor {
    private final List<OnAllTaskEndListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }

    /** Tasks run must be Comparable: the queue hands out the least first. */
    public XExecutor() {
        super(3, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // The task that has just ended still counts as active here.
        if (getActiveCount() <= 1 && getQueue().isEmpty()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    for (OnAllTaskEndListener listener : listeners) listener.onAllTaskEnd();
                }
            });
        }
    }
}
