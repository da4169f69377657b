package com.ralsatra;

import android.os.Handler;
import android.os.Message;

/** Coupon query screen: once the keyboard has closed and the list has its new height, the row menu is shown again at the row's new place. */
public class KeyboardHideHandler extends Handler {
    Chaquan host;

    public KeyboardHideHandler(Chaquan host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (host.menuPopup != null) {
            host.menuPopup.show();
        }
    }
}
