// Stand-in for the Tencent XG push SDK, which no registry serves: see XGPushBaseReceiver.
package com.tencent.android.tpush;

import android.content.Intent;

/** A notification that has been clicked or cleared. */
public class XGPushClickedResult {
    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 1;

    private final int actionType;
    private final String customContent;

    XGPushClickedResult(Intent intent) {
        actionType = intent.getIntExtra("actionType", NOTIFACTION_CLICKED_TYPE);
        customContent = intent.getStringExtra("customContent");
    }

    public int getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }
}
