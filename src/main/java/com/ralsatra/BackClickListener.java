package com.ralsatra;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

/** Back arrow of a screen: closes it; a screen showing a page (R.id.web) first goes back in its history. */
public class BackClickListener implements View.OnClickListener {
    Activity host;

    public BackClickListener(Activity host) {
        this.host = host;
    }

    public void onClick(View v) {
        View page = host.findViewById(R.id.web);
        if (page instanceof WebView && ((WebView) page).canGoBack()) {
            ((WebView) page).goBack();
            return;
        }
        host.finish();
    }
}
