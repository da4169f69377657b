package com.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/** dp/sp to pixels on the app's display, and small UI helpers on the application Context. */
public class DensityUtil {
    private static final Random RANDOM = new Random();

    private static Context ctx() {
        return AnalyticsContext.getContext();
    }

    public static int dp2px(float dp) {
        return (int) (dp * ctx().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * ctx().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenHeight() {
        return ctx().getResources().getDisplayMetrics().heightPixels;
    }

    public static void showToast(String text) {
        Toast.makeText(ctx(), text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the message and, for an input, puts the focus on it. */
    public static void showMessage(String text, View view) {
        showToast(text);
        if (view instanceof TextView) {
            view.requestFocus();
        }
    }

    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) ctx().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Clipboard text, "" when there is none. */
    public static String getClipboardText() {
        ClipboardManager cm = (ClipboardManager) ctx().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) ctx().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Random int in [min, max]. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** Trimmed text, "" for null. */
    public static String sanitize(String s) {
        return s == null ? "" : s.trim();
    }
}
