// Stand-in for the OpenInstall attribution SDK, which no registry serves: see OpenInstall.
package com.fm.openinstall.model;

/** Parameters an install or wake-up link carried; empty when there were none. */
public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
