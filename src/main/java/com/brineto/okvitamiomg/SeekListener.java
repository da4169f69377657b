package com.brineto.okvitamiomg;

import android.widget.SeekBar;

/** Dragging the seek bar shows the target time; letting go seeks there. */
class SeekListener implements SeekBar.OnSeekBarChangeListener {
	final MainActivity activity;

	SeekListener(MainActivity activity) {
		this.activity = activity;
	}

	int target(SeekBar seekBar, int progress) {
		return (int) ((long) progress * activity.getDuration() / seekBar.getMax());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			activity.currentTimeView.setText(activity.formatTime(target(seekBar, progress)));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		activity.progressHandler.removeMessages(1);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		activity.seekTo(target(seekBar, seekBar.getProgress()));
		activity.progressHandler.sendEmptyMessageDelayed(1, 1000);
	}
}
