package com.ralsatra;

/** myjp.jiancegengxin(): asks the server whether a newer version exists. Runs on the UI thread. */
public class JiancegengxinTask implements Runnable {
    Liulanqi liulanqi;

    public JiancegengxinTask(Liulanqi.JavaScriptObject bridge) {
        this.liulanqi = bridge.activity();
    }

    @Override
    public void run() {
        liulanqi.netMonitor.check(liulanqi.getString(R.string.app_biaoshi));
    }
}
