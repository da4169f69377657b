// Stand-in for the Tencent XG push SDK, which no registry serves: see XGPushManager.
package com.tencent.android.tpush;

/** Result of a push registration. */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
