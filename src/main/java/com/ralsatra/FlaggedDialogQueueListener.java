package com.ralsatra;

import com.lormemex.zsq.duihua.QueuedDialog;

/** As DialogQueueListener, for dialogs queued with their own closable flag. */
public class FlaggedDialogQueueListener implements QueuedDialog.OnFinishListener {
    Zhuye zhuye;

    public FlaggedDialogQueueListener(Zhuye zhuye) {
        this.zhuye = zhuye;
    }

    @Override
    public void onFinish(QueuedDialog dialog) {
        zhuye.dialogQueue.remove(dialog);
        if (!zhuye.dialogQueue.isEmpty()) {
            zhuye.dialogQueue.get(0).display();
        }
    }
}
