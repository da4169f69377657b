package com.ralsatra;

import android.os.Handler;
import android.os.Looper;

/** Main-thread handler of a DalroFenCompatActivity. */
public class ActivityHandler extends Handler {
    public ActivityHandler() {
        super(Looper.getMainLooper());
    }
}
