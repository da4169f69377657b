package com.shop.keshi;

import android.view.View;

/** A tap on a category cell tells its host's callback. */
public class MaskClickListener implements View.OnClickListener {
    Okzhuau cell;

    public MaskClickListener(Okzhuau cell) {
        this.cell = cell;
    }

    public void onClick(View v) {
        if (cell.clickCallback != null) {
            cell.clickCallback.onClick();
        }
    }
}
