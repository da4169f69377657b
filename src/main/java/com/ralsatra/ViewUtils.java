package com.ralsatra;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar "immersion": content is drawn under a transparent status bar, and each spacer view
 * (R.id.chenjin...) gets the status bar's height. The instance form tints the bar.
 */
public class ViewUtils {
    private final Activity activity;
    private boolean tintEnabled = false;

    public ViewUtils(Activity activity) {
        this.activity = activity;
    }

    public static void applyStatusBar(Activity activity, View... spacers) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        int height = getStatusBarHeight(activity);
        for (View v : spacers) {
            if (v == null) {
                continue;
            }
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp != null) {
                lp.height = height;
                v.setLayoutParams(lp);
            } else {
                v.setMinimumHeight(height);
            }
        }
    }

    /** Same as applyStatusBar, with the bar filled by the given colour resource. */
    public static void setStatusBarColor(Activity activity, int colorRes, View[] spacers) {
        applyStatusBar(activity, spacers);
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintEnabled = enabled;
    }

    public void setStatusBarTintColor(int color) {
        if (tintEnabled && Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public void setViewTintColor(int color, View view) {
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }
}
