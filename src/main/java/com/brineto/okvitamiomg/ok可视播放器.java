package com.brineto.okvitamiomg;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * Plays a video inside a page of a host screen: one VideoView that moves into the container it is
 * given. The host hears of the player's events through its Listener.
 */
public class ok可视播放器 implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener {

	/** Player events for the host screen. */
	public interface Listener {
		void onPrepared();

		void onCompletion();
	}

	final Activity activity;
	final Listener listener;
	VideoView videoView;

	public ok可视播放器(Activity activity, Listener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	/** Moves the player into container and starts the video at url. */
	public void play(ViewGroup container, String url) {
		release();
		videoView = new VideoView(activity);
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(this);
		container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		videoView.setVideoPath(url);
		videoView.start();
	}

	public void pause() {
		if (videoView != null && videoView.isPlaying()) {
			videoView.pause();
		}
	}

	public void release() {
		if (videoView == null) {
			return;
		}
		videoView.stopPlayback();
		if (videoView.getParent() != null) {
			((ViewGroup) videoView.getParent()).removeView(videoView);
		}
		videoView = null;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		listener.onPrepared();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		listener.onCompletion();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		listener.onCompletion();
		return true;
	}
}
