// Stand-in for the Tencent XG push SDK, which no registry serves: see XGPushBaseReceiver.
package com.tencent.android.tpush;

import android.content.Intent;

/** A notification that has been shown. */
public class XGPushShowedResult {
    private final long msgId;
    private final String title;
    private final String content;
    private final int notificationActionType;
    private final String activity;

    XGPushShowedResult(Intent intent) {
        msgId = intent.getLongExtra("msgId", 0);
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        notificationActionType = intent.getIntExtra("notificationActionType", 0);
        activity = intent.getStringExtra("activity");
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public String getActivity() {
        return activity;
    }
}
