package com.ralsatra;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

/** Modal "loading" dialog: a spinner and a message (R.layout.dialog_loading). */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(1); // Window.FEATURE_NO_TITLE
        setContentView(R.layout.dialog_loading);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        messageView = (TextView) findViewById(R.id.loading_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void show(String message) {
        setMessage(message);
        show();
    }
}
