package com.ralsatra;

import com.lormemex.zsqdlb.util.ActivityWatcher;

/** Coupon query screen: keeps keyboardVisible up to date and, when the keyboard opens, scrolls the chat to the newest row. */
public class ConfigCallback implements ActivityWatcher.Callback {
    Chaquan host;

    public ConfigCallback(Chaquan host) {
        this.host = host;
    }

    public void onKeyboardChanged(boolean visible) {
        host.keyboardVisible = visible;
        if (visible) {
            host.scrollToBottom();
        }
    }
}
