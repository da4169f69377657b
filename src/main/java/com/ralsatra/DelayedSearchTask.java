package com.ralsatra;

/** Search screen: 1.5 s after a search, the keyword box and the search button take input again. */
public class DelayedSearchTask implements Runnable {
    Sousuo host;

    public DelayedSearchTask(Sousuo host) {
        this.host = host;
    }

    public void run() {
        host.search_edittext.setEnabled(true);
        host.gengduo.setEnabled(true);
    }
}
