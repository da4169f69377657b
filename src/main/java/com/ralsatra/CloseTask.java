package com.ralsatra;

/** myjp.close(): closes the browser. Runs on the UI thread. */
public class CloseTask implements Runnable {
    Liulanqi liulanqi;

    public CloseTask(Liulanqi.JavaScriptObject bridge) {
        this.liulanqi = bridge.activity();
    }

    @Override
    public void run() {
        liulanqi.finish();
    }
}
