// Stand-in for the Tencent XG push SDK, which no registry serves: see XGPushBaseReceiver.
package com.tencent.android.tpush;

import android.content.Intent;

/** A message delivered to the app without a notification. */
public class XGPushTextMessage {
    private final String customContent;

    XGPushTextMessage(Intent intent) {
        customContent = intent.getStringExtra("customContent");
    }

    public String getCustomContent() {
        return customContent;
    }
}
