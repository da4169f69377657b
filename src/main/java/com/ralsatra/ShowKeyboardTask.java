package com.ralsatra;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Search screen: asks for the keyboard again 300 ms later, on the UI thread, once the box has focus. */
public class ShowKeyboardTask implements Runnable {
    Sousuo host;

    public ShowKeyboardTask(Sousuo host) {
        this.host = host;
    }

    public void run() {
        host.runOnUiThread(new Runnable() {
            public void run() {
                ((InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(host.search_edittext, 0);
            }
        });
    }
}
