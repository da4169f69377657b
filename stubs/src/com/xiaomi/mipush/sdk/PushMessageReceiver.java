// Stand-in for the Xiaomi push SDK's receiver base, which no registry serves. A push service is
// not rebuilt, so nothing is delivered by itself; a push event arrives as a broadcast of ACTION,
// which onReceive hands to the matching method:
//   extra "type": "passThrough" | "arrived" | "clicked" | "command" | "register"; "topic"
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.xiaomi.mipush.sdk.action.PUSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if ("passThrough".equals(type)) {
            onReceivePassThroughMessage(context, new MiPushMessage(intent));
        } else if ("arrived".equals(type)) {
            onNotificationMessageArrived(context, new MiPushMessage(intent));
        } else if ("clicked".equals(type)) {
            onNotificationMessageClicked(context, new MiPushMessage(intent));
        } else if ("command".equals(type)) {
            onCommandResult(context, new MiPushCommandMessage());
        } else if ("register".equals(type)) {
            onReceiveRegisterResult(context, new MiPushCommandMessage());
        }
    }

    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);

    public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);

    public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);

    public abstract void onCommandResult(Context context, MiPushCommandMessage message);

    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage message);
}
