package com.ralsatra;

/** Pictures inside a poster's recommendation text, at the text's height. */
class DescImageGetter extends TitleImageGetter {
	DescImageGetter(Shengcheng activity) {
		super(activity, activity.qrDescText);
	}
}
