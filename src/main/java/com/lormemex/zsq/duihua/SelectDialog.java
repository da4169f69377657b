package com.lormemex.zsq.duihua;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A picker: one row per name, the selected one highlighted, and "取消" at the bottom. Picking a
 * row calls onOk(id, name); "取消" calls onCancel; Back calls onBack; a touch outside calls onBack2.
 */
public class SelectDialog extends Dialog {

    public interface SelectCallback {
        void onOk(String id, String name);

        void onBack();

        void onCancel();

        void onBack2();
    }

    final SelectCallback callback;
    final LinearLayout rows;

    public SelectDialog(Context context, SelectCallback callback) {
        super(context);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        panel.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        TextView cancel = row("取消", Color.GRAY);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                close();
                SelectDialog.this.callback.onCancel();
            }
        });
        panel.addView(cancel, -1, -2);
        setContentView(panel);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                SelectDialog.this.callback.onBack2();
            }
        });
    }

    @Override
    public void onBackPressed() {
        close();
        callback.onBack();
    }

    private void close() {
        dismiss();
    }

    private TextView row(String text, int color) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 36, 0, 36);
        return t;
    }

    public void show(String[] names, final String[] ids, String selectedName) {
        rows.removeAllViews();
        for (int i = 0; i < names.length; i++) {
            final String name = names[i], id = ids[i];
            TextView row = row(name, name.equals(selectedName) ? Color.parseColor("#FF3100") : Color.BLACK);
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    close();
                    callback.onOk(id, name);
                }
            });
            rows.addView(row, -1, -2);
        }
        show();
    }
}
