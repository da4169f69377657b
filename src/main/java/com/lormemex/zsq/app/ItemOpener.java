package com.lormemex.zsq.app;

import android.app.Application;

/**
 * The Taobao trade SDK's entry. Its stand-in (stubs/src/com/alibaba/baichuan) needs no set-up, so
 * init only keeps the application for the trade pages.
 */
public class ItemOpener {
    static Application application;

    public static void init(Application app) {
        application = app;
    }

    /** Ends a screen's use of the trade SDK; the stand-in holds nothing that needs releasing. */
    public static void release() {
    }
}
