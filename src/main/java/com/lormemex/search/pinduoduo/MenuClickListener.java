package com.lormemex.search.pinduoduo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** The menu button beside the tabs: a list of all categories; the chosen one's tab is selected. */
public class MenuClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    Pinduoduoyh host;

    public MenuClickListener(Pinduoduoyh host) {
        this.host = host;
    }

    public void onClick(View v) {
        new AlertDialog.Builder(host).setItems(host.categoryNames, this).show();
    }

    public void onClick(DialogInterface dialog, int which) {
        host.tabLayout.setCurrentTab(which);
        new TabSelectListener(host).onTabSelect(which);
    }
}
