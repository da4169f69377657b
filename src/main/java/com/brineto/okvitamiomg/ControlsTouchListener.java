package com.brineto.okvitamiomg;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gestures on the control layer: a horizontal drag seeks, a vertical drag changes the volume on
 * the right half and the brightness on the left half. A plain tap falls through to the click.
 */
class ControlsTouchListener implements View.OnTouchListener {
	static final int NONE = 0, SEEK = 1, VOLUME = 2, BRIGHTNESS = 3;
	final MainActivity activity;

	ControlsTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		MainActivity a = activity;
		float dx = event.getX() - a.touchX;
		float dy = event.getY() - a.touchY;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			a.readScreenMetrics();
			a.touchX = event.getX();
			a.touchY = event.getY();
			a.seekDirection = NONE;
			a.seekStartPosition = a.getCurrentPosition();
			a.volumeStart = a.getVolume();
			a.brightnessStart = a.currentBrightness > 0 ? a.currentBrightness : a.initialBrightness;
			return false;
		case MotionEvent.ACTION_MOVE:
			if (a.seekDirection == NONE) {
				if (Math.abs(dx) > 30 && Math.abs(dx) > Math.abs(dy)) {
					a.seekDirection = SEEK;
				} else if (Math.abs(dy) > 30) {
					a.seekDirection = a.touchX > a.screenWidth / 2 ? VOLUME : BRIGHTNESS;
				} else {
					return false;
				}
			}
			if (a.seekDirection == SEEK) {
				int duration = Math.max(a.getDuration(), 1);
				a.dragOffset = (int) (dx / Math.max(a.screenWidth, 1) * 100000);
				int target = Math.max(0, Math.min(duration, a.seekStartPosition + a.dragOffset));
				a.fastForwardLayout.setVisibility(View.VISIBLE);
				a.fastForwardProgress.setProgress(target * 100 / duration);
				a.fastForwardIcon.setText(a.formatTime(target));
				a.fastForwardLabel.setText("/");
				a.fastForwardText.setText(a.formatTime(duration));
			} else {
				int percent = (int) (-dy * 100 / Math.max(a.screenHeight, 1));
				int shown;
				if (a.seekDirection == VOLUME) {
					int max = a.getMaxVolume();
					int volume = Math.max(0, Math.min(max, a.volumeStart + percent * max / 100));
					a.setVolume(volume);
					shown = max > 0 ? volume * 100 / max : 0;
					a.upgradeIcon.setText("音量");
				} else {
					a.setScreenBrightness(Math.min(a.brightnessLimit, a.brightnessStart + percent));
					shown = a.currentBrightness;
					a.upgradeIcon.setText("亮度");
				}
				a.upgradeLayout.setVisibility(View.VISIBLE);
				a.upgradeProgress.setProgress(shown);
				a.upgradeProgressLand.setProgress(shown);
			}
			return true;
		default:
			boolean dragged = a.seekDirection != NONE;
			if (a.seekDirection == SEEK) {
				a.seekTo(Math.max(0, a.seekStartPosition + a.dragOffset));
			}
			a.fastForwardLayout.setVisibility(View.GONE);
			a.upgradeLayout.setVisibility(View.GONE);
			a.seekDirection = NONE;
			return dragged;
		}
	}
}
