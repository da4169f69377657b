package com.cymetor;

import android.view.View;

/**
 * The back arrow of Wenjianxuanze: closes the picker.
 */
public class BackClickListener implements View.OnClickListener {
    private final Wenjianxuanze activity;

    public BackClickListener(Wenjianxuanze activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
