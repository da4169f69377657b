package com.lormemex.zsq.duihua;

import android.content.Context;

/** The shopping-card picker of Gouwuka: the same picker as SelectDialog. */
public class CardPicker extends SelectDialog {
    public CardPicker(Context context, SelectCallback callback) {
        super(context, callback);
    }
}
