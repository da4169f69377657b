package com.lormemex.zsq.keshi;

import android.view.View;

/** A tap on a catalogue row tells its host's callback. */
public class XOkzhuauClickListener implements View.OnClickListener {
    XOkzhuau row;

    public XOkzhuauClickListener(XOkzhuau row) {
        this.row = row;
    }

    public void onClick(View v) {
        if (row.listener != null) {
            row.listener.onClick();
        }
    }
}
