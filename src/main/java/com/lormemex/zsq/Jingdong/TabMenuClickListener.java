package com.lormemex.zsq.Jingdong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** The menu button beside the tabs: a list of all categories; the chosen one's tab is selected. */
public class TabMenuClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    Jingdongyh host;

    public TabMenuClickListener(Jingdongyh host) {
        this.host = host;
    }

    public void onClick(View v) {
        new AlertDialog.Builder(host).setItems(host.tabNames, this).show();
    }

    public void onClick(DialogInterface dialog, int which) {
        host.tabLayout.setCurrentTab(which);
        new TabSelectListener(host).onTabSelect(which);
    }
}
