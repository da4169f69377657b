package com.ralsatra;

/** The older composer's name for RootTouchListener. */
class OutsideTouchListener extends RootTouchListener {
	OutsideTouchListener(Shengcheng2 activity) {
		super(activity);
	}
}
