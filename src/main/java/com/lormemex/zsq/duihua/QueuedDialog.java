package com.lormemex.zsq.duihua;

import android.app.Dialog;
import android.content.DialogInterface;

/** One entry of Zhuye's dialog queue: shows its dialog and says when it has closed. */
public class QueuedDialog implements DialogInterface.OnDismissListener {

    public interface OnFinishListener {
        void onFinish(QueuedDialog dialog);
    }

    Dialog dialog;
    boolean canClose;
    OnFinishListener listener;

    public QueuedDialog(Dialog dialog, boolean canClose) {
        this.dialog = dialog;
        this.canClose = canClose;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void display() {
        dialog.setCancelable(canClose);
        dialog.setCanceledOnTouchOutside(canClose);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (listener != null) {
            listener.onFinish(this);
        }
    }
}
