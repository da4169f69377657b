package com.ralsatra;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/**
 * Poster titles start with the shop's icon as <img src='id'>: the drawable id (pinned in
 * public.xml) of the Tmall, Taobao, JD or PDD icon. It is drawn at the title's text height.
 */
class TitleImageGetter implements Html.ImageGetter {
	final Context context;
	final TextView textView;

	TitleImageGetter(Shengcheng activity) {
		this(activity, activity.titleText);
	}

	TitleImageGetter(Shengcheng2 activity) {
		this(activity, activity.titleView);
	}

	TitleImageGetter(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable;
		try {
			drawable = context.getResources().getDrawable(Integer.parseInt(source));
		} catch (RuntimeException e) {
			drawable = new ColorDrawable(0);
		}
		int size = (int) textView.getTextSize();
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}
}
