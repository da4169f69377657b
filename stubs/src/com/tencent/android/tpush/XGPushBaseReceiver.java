// Stand-in for the Tencent XG push SDK's receiver base, which no registry serves. A push service
// is not rebuilt, so nothing is delivered by itself; a push event arrives as a broadcast of
// ACTION, which onReceive hands to the matching method:
//   extra "type": "text" | "showed" | "clicked" | "register" | "unregister" | "setTag" | "deleteTag"
//   "errCode" (int, 0 = success), "tag", "token", "customContent", "msgId" (long), "title",
//   "content", "notificationActionType" (int), "activity", "actionType" (int)
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.tencent.android.tpush.action.PUSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        int errCode = intent.getIntExtra("errCode", 0);
        if ("text".equals(type)) {
            onTextMessage(context, new XGPushTextMessage(intent));
        } else if ("showed".equals(type)) {
            onNotifactionShowedResult(context, new XGPushShowedResult(intent));
        } else if ("clicked".equals(type)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(intent));
        } else if ("register".equals(type)) {
            onRegisterResult(context, errCode, new XGPushRegisterResult(intent));
        } else if ("unregister".equals(type)) {
            onUnregisterResult(context, errCode);
        } else if ("setTag".equals(type)) {
            onSetTagResult(context, errCode, intent.getStringExtra("tag"));
        } else if ("deleteTag".equals(type)) {
            onDeleteTagResult(context, errCode, intent.getStringExtra("tag"));
        }
    }

    public abstract void onRegisterResult(Context context, int errCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errCode);

    public abstract void onSetTagResult(Context context, int errCode, String tag);

    public abstract void onDeleteTagResult(Context context, int errCode, String tag);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
