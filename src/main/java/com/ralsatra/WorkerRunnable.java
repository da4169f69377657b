package com.ralsatra;

/** Work of the settings screen off the main thread: hands its text to the handler of the screen. */
public class WorkerRunnable implements Runnable {
    MainActivity host;
    String text;

    public WorkerRunnable(MainActivity host, String text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public void run() {
        host.handler.sendMessage(host.handler.obtainMessage(0, text));
    }
}
