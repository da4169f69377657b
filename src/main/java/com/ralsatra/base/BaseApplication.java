package com.ralsatra.base;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The set's app-wide context; the app's Application class is com.ralsatra.application,
 * so the set's screens hand it in when they start.
 */
public class BaseApplication {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    static void init(Context c) {
        context = c.getApplicationContext();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
    }

    /**
     * A started request queue over HttpURLConnection (the set's requests are not cached).
     */
    static RequestQueue newQueue() {
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
