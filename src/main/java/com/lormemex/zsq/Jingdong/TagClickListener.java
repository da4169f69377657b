package com.lormemex.zsq.Jingdong;

import android.view.View;
import android.widget.TextView;

/** A history or hot-word tag: its text goes into the search box and is searched. */
public class TagClickListener implements View.OnClickListener {
    Sousuo host;

    public TagClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        String text = ((TextView) v).getText().toString();
        host.user_input.setText(text);
        host.user_input.setSelection(text.length());
        host.user_search_click();
    }
}
