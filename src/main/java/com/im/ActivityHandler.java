package com.im;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Handler of Imtianjia that nothing sends to; it keeps only a weak reference. */
public class ActivityHandler extends Handler {
    private final WeakReference<Imtianjia> ref;

    public ActivityHandler(Imtianjia host) {
        ref = new WeakReference<>(host);
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
