package com.ralsatra.adapter;

import android.content.Context;

/** TaoKeFragment's list: the same rows as QuestionAdapter. */
public class TaokeAdapter extends QuestionAdapter {

    public TaokeAdapter(Context context) {
        super(context);
    }
}
