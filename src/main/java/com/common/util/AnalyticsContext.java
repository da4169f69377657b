package com.common.util;

import android.app.Application;
import android.content.Context;

/** Holder of the application Context, for code that has none at hand. */
public class AnalyticsContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void init(Application app) {
        context = app;
    }
}
