package com.ralsatra;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Two screens use this name. Search screen (Handler4): msg.arg1 is the first visible result; the
 * back-to-top button shows past the first ten. Coupon query screen: once the pressed row has
 * scrolled into view, its menu is shown again at the row's new place.
 */
public class ScrollHandler extends Handler {
    Sousuo sousuo;
    Chaquan chaquan;

    public ScrollHandler(Sousuo host) {
        this.sousuo = host;
    }

    public ScrollHandler(Chaquan host) {
        this.chaquan = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (sousuo != null) {
            sousuo.zhiding.setVisibility(msg.arg1 > 10 ? View.VISIBLE : View.GONE);
        } else if (chaquan.menuPopup != null) {
            chaquan.menuPopup.show();
        }
    }
}
