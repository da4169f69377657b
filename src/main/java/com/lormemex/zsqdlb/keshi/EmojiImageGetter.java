package com.lormemex.zsqdlb.keshi;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.ralsatra.application;

/** The emoji editor's pictures: <img src='i'> is entry i of application.emojiList, drawn at the editor's emoji size. */
class EmojiImageGetter implements Html.ImageGetter {
	final Biaoqingbianji editor;

	EmojiImageGetter(Biaoqingbianji editor) {
		this.editor = editor;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable;
		try {
			drawable = editor.getResources().getDrawable(application.emojiList.get(Integer.parseInt(source)).res);
		} catch (RuntimeException e) {
			drawable = new ColorDrawable(0);
		}
		drawable.setBounds(0, 0, editor.emojiSize, editor.emojiSize);
		return drawable;
	}
}
