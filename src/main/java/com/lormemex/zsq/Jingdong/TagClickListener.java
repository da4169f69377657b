package com.lormemex.zsq.Jingdong;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * On the search screen a history or hot-word tag: its text goes into the search box and is searched.
 * On the comments screen a comment tag: it is selected and only its comments are listed (tapped again: all).
 */
public class TagClickListener implements View.OnClickListener {
    Activity host;

    public TagClickListener(Activity host) {
        this.host = host;
    }

    public void onClick(View v) {
        if (host instanceof Jingdongpl) {
            Jingdongpl page = (Jingdongpl) host;
            boolean off = v == page.selectedTag;
            page.selectTag((TextView) v, !off);
            if (off) {
                page.selectedTag = null;
            }
            page.f_评论加载.reset(off ? "" : String.valueOf(v.getTag()));
            page.loading = false;
            page.requestLoad();
            return;
        }
        Sousuo search = (Sousuo) host;
        String text = ((TextView) v).getText().toString();
        search.user_input.setText(text);
        search.user_input.setSelection(text.length());
        search.user_search_click();
    }
}
