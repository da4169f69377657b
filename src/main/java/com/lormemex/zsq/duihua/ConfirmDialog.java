package com.lormemex.zsq.duihua;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a title and two buttons, cancel (button 0) on the left and confirm (button 1) on
 * the right; either closes it, and the callback set for that button is called with the dialog.
 * Callers name the setters in two ways: setButtonListener/setButtonCallback,
 * setConfirmText/setConfirmButton, setCancelText/setCancelButton.
 */
public class ConfirmDialog extends Dialog {

    public interface Button2Callback {
        void backString(Object dialog);
    }

    final TextView title, message, cancel, confirm;
    final Button2Callback[] callbacks = new Button2Callback[2];
    final LinearLayout panel;
    int width = -2;

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(40, 40, 40, 20);
        title = text(panel, Gravity.CENTER);
        message = text(panel, Gravity.START);
        LinearLayout buttons = new LinearLayout(context);
        panel.addView(buttons, -1, -2);
        cancel = button(buttons, 0);
        confirm = button(buttons, 1);
        setContentView(panel);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView text(LinearLayout parent, int gravity) {
        TextView t = new TextView(getContext());
        t.setGravity(gravity);
        t.setPadding(0, 10, 0, 10);
        parent.addView(t, -1, -2);
        return t;
    }

    private TextView button(LinearLayout row, final int which) {
        TextView b = new TextView(getContext());
        b.setGravity(Gravity.CENTER);
        b.setPadding(0, 30, 0, 20);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                if (callbacks[which] != null) {
                    callbacks[which].backString(ConfirmDialog.this);
                }
            }
        });
        row.addView(b, new LinearLayout.LayoutParams(0, -2, 1));
        return b;
    }

    private static void style(TextView view, String text, int sizeSp, int color) {
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
    }

    public void setButtonCallback(int which, Button2Callback callback) {
        callbacks[which] = callback;
    }

    public void setButtonListener(int which, Button2Callback callback) {
        setButtonCallback(which, callback);
    }

    public void setTitle(String text, int sizeSp, int color) {
        style(title, text, sizeSp, color);
    }

    public void setMessage(String text, int sizeSp, int color) {
        style(message, text, sizeSp, color);
    }

    public void setConfirmButton(String text, int sizeSp, int color) {
        style(confirm, text, sizeSp, color);
    }

    public void setConfirmText(String text, int sizeSp, int color) {
        setConfirmButton(text, sizeSp, color);
    }

    public void setCancelButton(String text, int sizeSp, int color) {
        style(cancel, text, sizeSp, color);
    }

    public void setCancelText(String text, int sizeSp, int color) {
        setCancelButton(text, sizeSp, color);
    }

    /** Window width in pixels, or -1 / -2 for match / wrap. */
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void show() {
        super.show();
        getWindow().setLayout(width, -2);
    }

    /** Shows the dialog; a touch outside it closes it only when cancelOutside. */
    public void show(boolean cancelOutside) {
        setCanceledOnTouchOutside(cancelOutside);
        show();
    }
}
