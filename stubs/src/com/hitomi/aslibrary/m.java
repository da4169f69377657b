// Stand-in for Hitomis ActivitySwitcher (com.hitomi.aslibrary), which no registry serves: its
// obfuscated entry class m. The real library shows the open screens as a stack to switch between;
// here Back on a screen closes it, and touches are not watched.
package com.hitomi.aslibrary;

import android.app.Activity;
import android.view.MotionEvent;

public class m {
	static final m INSTANCE = new m();

	/** The switcher. */
	public static m a() {
		return INSTANCE;
	}

	/** Watches a touch for the edge swipe that opens the switcher. */
	public void a(MotionEvent event) {
	}

	/** Opens the switcher from activity; leaving it returns to the screen below. */
	public void a(Activity activity) {
		activity.finish();
	}
}
