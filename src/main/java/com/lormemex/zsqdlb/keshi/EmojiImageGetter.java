package com.lormemex.zsqdlb.keshi;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;

import com.ralsatra.application;

/** The emoji pictures of Biaoqingbianji's text: source is the emoji's index in application.emojiList, drawn emojiSize square. */
public class EmojiImageGetter implements Html.ImageGetter {
    Biaoqingbianji editor;

    public EmojiImageGetter(Biaoqingbianji editor) {
        this.editor = editor;
    }

    public Drawable getDrawable(String source) {
        Drawable d = ContextCompat.getDrawable(editor.getContext(), application.emojiList.get(Integer.parseInt(source)).res);
        d.setBounds(0, 0, editor.emojiSize, editor.emojiSize);
        return d;
    }
}
