package com.brineto.okvitamiomg;

import android.provider.Settings;

/** Follows the system's auto-rotate setting: with rotation locked the player keeps its default orientation. */
class ScreenHelper {
	ScreenHelper(MainActivity activity) {
		MainActivity.autoRotate = Settings.System.getInt(activity.getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION, 1) == 1;
		if (!MainActivity.autoRotate) {
			activity.setRequestedOrientation(MainActivity.defaultOrientation);
		}
		MainActivity.lastOrientation = activity.getRequestedOrientation();
	}
}
