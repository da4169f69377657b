package com.ralsatra;

import com.lormemex.zsq.duihua.QueuedDialog;

/** When the shown dialog of Zhuye's queue closes, it leaves the queue and the next one shows. */
public class DialogQueueListener implements QueuedDialog.OnFinishListener {
    Zhuye zhuye;

    public DialogQueueListener(Zhuye zhuye) {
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
