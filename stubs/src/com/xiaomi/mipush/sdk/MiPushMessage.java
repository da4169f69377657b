// Stand-in for the Xiaomi push SDK, which no registry serves: see PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Intent;

/** A pushed message. */
public class MiPushMessage {
    private final String topic;

    MiPushMessage(Intent intent) {
        topic = intent.getStringExtra("topic");
    }

    public String getTopic() {
        return topic;
    }
}
