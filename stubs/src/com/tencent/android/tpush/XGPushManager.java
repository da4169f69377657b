// Stand-in for the Tencent XG push SDK, which no registry serves. A push service is not rebuilt:
// there is no push server to register with, so registration fails on the main thread.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(null, -1, "push service not available");
            }
        });
    }
}
