package com.ralsatra;

/** The shop icon of a goods poster's title, as TitleImageGetter. */
class GoodsTitleImageGetter extends TitleImageGetter {
	GoodsTitleImageGetter(Shengcheng activity) {
		super(activity);
	}

	GoodsTitleImageGetter(Shengcheng2 activity) {
		super(activity);
	}
}
