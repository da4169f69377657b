package com.view.popup.menu;

import android.app.Activity;
import android.view.View;

import com.ui.popup.menu.PopupMenu;

/** The settings screen's popup menu: a PopupMenu under the names that screen calls it by. */
public class OptionPopup extends PopupMenu {

    public interface OnOptionListener {
        void onOptionSelected(int menuId, int index);
    }

    public OptionPopup(Activity activity, int menuId, final OnOptionListener listener) {
        super(activity, menuId, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, int choice) {
                listener.onOptionSelected(position, choice);
            }
        });
    }

    public void prepare(View anchor, int placement, float dim, int bgColor, int textColor, int style, int width, int height, int itemHeight) {
        configure(anchor, placement, dim, bgColor, textColor, style, width, height, itemHeight);
    }
}
