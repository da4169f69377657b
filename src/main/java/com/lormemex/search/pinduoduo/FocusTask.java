package com.lormemex.search.pinduoduo;

/** Run a moment after a search starts: the search box and button take input again. */
public class FocusTask implements Runnable {
    Sousuo host;

    public FocusTask(Sousuo host) {
        this.host = host;
    }

    public void run() {
        host.searchInput.setEnabled(true);
        host.moreButton.setEnabled(true);
    }
}
