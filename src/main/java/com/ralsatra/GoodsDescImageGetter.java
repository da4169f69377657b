package com.ralsatra;

/** Pictures inside a goods poster's recommendation text. */
class GoodsDescImageGetter extends DescImageGetter {
	GoodsDescImageGetter(Shengcheng activity) {
		super(activity);
	}
}
