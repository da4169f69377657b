package com.lormemex.search.pinduoduo;

import android.view.View;
import android.widget.TextView;

/** A history or hot-word tag: its text goes into the search box and is searched. */
public class HistoryClickListener implements View.OnClickListener {
    Sousuo host;

    public HistoryClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        String text = ((TextView) v).getText().toString();
        host.searchInput.setText(text);
        host.searchInput.setSelection(text.length());
        host.doSearch();
    }
}
