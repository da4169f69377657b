package com.lormemex.zsqdlb.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Tells a screen when its soft keyboard opens or closes (the visible part of the window shrinks by more than a fifth). */
public class ActivityWatcher {

    public interface Callback {
        void onKeyboardChanged(boolean visible);
    }

    public static void watch(Activity activity, final Callback callback) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean visible;

            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                boolean now = root.getHeight() - frame.height() > root.getHeight() / 5;
                if (now != visible) {
                    visible = now;
                    callback.onKeyboardChanged(now);
                }
            }
        });
    }
}
