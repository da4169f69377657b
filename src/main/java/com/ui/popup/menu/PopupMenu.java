package com.ui.popup.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text items in a PopupWindow next to an anchor view. Picking item i calls
 * onItemSelected(position, i), where position is the value given to the constructor, and closes
 * the menu. placement: 0 below, 1 above, 2 left of, 3 right of the anchor; style 1 gives the
 * items dividers. dim is how much the screen behind darkens (0-1).
 */
public class PopupMenu {

    public interface OnItemSelectedListener {
        void onItemSelected(int position, int choice);
    }

    public List<String[]> items = new ArrayList<>();
    /** false keeps the menu open after a pick. */
    public boolean autoDismiss = true;
    final Context context;
    final int position;
    final OnItemSelectedListener listener;
    PopupWindow window;
    View anchor;
    int placement, bgColor, textColor, style, width, height, itemHeight;
    float dim;

    public PopupMenu(Context context, int position, OnItemSelectedListener listener) {
        this.context = context;
        this.position = position;
        this.listener = listener;
    }

    public void addItem(String icon, String title, String extra) {
        items.add(new String[]{icon, title, extra});
    }

    public void configure(View anchor, int placement, float dim, int bgColor, int textColor, int style, int width, int height, int itemHeight) {
        this.anchor = anchor;
        this.placement = placement;
        this.dim = dim;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.style = style;
        this.width = width;
        this.height = height;
        this.itemHeight = itemHeight;
    }

    public void show(View anchor, int placement, float dim, int bgColor, int textColor, int style, int width, int height, int itemHeight) {
        configure(anchor, placement, dim, bgColor, textColor, style, width, height, itemHeight);
        show();
    }

    /** Shows the menu at the configured anchor, moving it there when it is already open. */
    public void show() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(bgColor);
        for (int i = 0; i < items.size(); i++) {
            final int choice = i;
            TextView item = new TextView(context);
            item.setText(items.get(i)[1]);
            item.setTextColor(textColor);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (autoDismiss) {
                        window.dismiss();
                    }
                    listener.onItemSelected(position, choice);
                }
            });
            list.addView(item, -1, itemHeight);
            if (style == 1 && i < items.size() - 1) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
                list.addView(divider, -1, 1);
            }
        }
        int h = Math.min(height, items.size() * itemHeight + items.size());
        window = new PopupWindow(list, width, h, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                setDim(1f);
            }
        });
        int xoff = placement == 2 ? -width : placement == 3 ? anchor.getWidth() : 0;
        int yoff = placement == 1 ? -anchor.getHeight() - h : placement >= 2 ? -anchor.getHeight() : 0;
        window.showAsDropDown(anchor, xoff, yoff);
        setDim(1f - dim);
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    void setDim(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
