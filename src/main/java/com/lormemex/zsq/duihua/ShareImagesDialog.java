package com.lormemex.zsq.duihua;

import android.app.Activity;

/**
 * The share sheet under the poster composer's names. Its host does not pass back the target
 * app's result, so the share counts as completed once the pictures went to an app.
 */
public class ShareImagesDialog extends ShareDialog {

	public interface Listener {
		void onShareDialogClosed();

		void onShareCompleted();

		void onShareCancelled();
	}

	public ShareImagesDialog(Activity activity, final Listener listener, int entryMode) {
		super(activity, new Callback() {
			@Override
			public void onShowPage() {
				listener.onShareCancelled();
				listener.onShareDialogClosed();
			}

			@Override
			public void onDismissed() {
				listener.onShareCompleted();
			}

			@Override
			public void onShared() {
			}
		}, entryMode);
	}

	@Override
	protected void afterLaunch() {
		onActivityReturned();
	}
}
