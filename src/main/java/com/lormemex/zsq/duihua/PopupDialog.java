package com.lormemex.zsq.duihua;

import android.app.AlertDialog;
import android.content.Context;

/** A small popup with a title and a message, closed by its button. */
public class PopupDialog {
    Context context;

    public PopupDialog(Context context) {
        this.context = context;
    }

    public void show(String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("知道了", null).show();
    }
}
