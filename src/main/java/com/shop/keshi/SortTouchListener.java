package com.shop.keshi;

import android.view.View;

/** A tap on an icon cell shows its title and information in the cell's popup. */
public class SortTouchListener implements View.OnClickListener {
    Okzhuau2 cell;

    public SortTouchListener(Okzhuau2 cell) {
        this.cell = cell;
    }

    public void onClick(View v) {
        cell.helper.show(cell.titleString, cell.infoString);
    }
}
