package com.lormemex.zsq.duihua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The share sheet for pictures and their text. share() copies the text, keeps the pictures and
 * offers the apps named in the component list that are installed, plus the system chooser ("更多").
 * targetLauncher sends straight to one app (request 998); the host passes that result back with
 * onActivityReturned().
 */
public class ShareDialog {

	public interface Callback {
		/** The sheet was cancelled: the page behind it is to be shown. */
		void onShowPage();

		/** The share is over: the user came back from the target app. */
		void onDismissed();

		/** The pictures were handed to an app. */
		void onShared();
	}

	static final String[][] TARGETS = {
			{ "微信好友", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI" },
			{ "朋友圈", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI" },
			{ "QQ好友", "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity" },
			{ "QQ空间", "com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity" },
			{ "更多", "gengduo", "gengduo" } };

	final Context context;
	final Callback callback;
	final int shareMode;
	List<String> paths = new ArrayList<String>();
	String text = "";
	AlertDialog sheet;
	public final TargetLauncher targetLauncher = new TargetLauncher();

	public ShareDialog(Context context) {
		this(context, null, 0);
	}

	public ShareDialog(Context context, Callback callback, int shareMode) {
		this.context = context;
		this.callback = callback;
		this.shareMode = shareMode;
	}

	/** Shares one picture from the web once it is in the image cache. */
	public void show(String imageUrl) {
		ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String uri, android.view.View view, android.graphics.Bitmap image) {
				File file = DiskCacheUtils.findInCache(uri, ImageLoader.getInstance().getDiskCache());
				if (file != null) {
					share(Collections.singletonList(file.getPath()), "", "");
				}
			}
		});
	}

	public void share(List<String> paths, String text, String components) {
		this.paths = new ArrayList<String>(paths);
		this.text = text;
		if (text.length() > 0) {
			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
			Toast.makeText(context, "文案已复制", Toast.LENGTH_SHORT).show();
		}
		final List<String[]> targets = new ArrayList<String[]>();
		for (String[] target : TARGETS) {
			if (target[1].equals("gengduo") || (components.contains(target[2]) && isInstalled(target[1]))) {
				targets.add(target);
			}
		}
		String[] labels = new String[targets.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = targets.get(i)[0];
		}
		sheet = new AlertDialog.Builder(context).setTitle("分享到").setItems(labels, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				targetLauncher.launch(targets.get(which)[1], targets.get(which)[2]);
			}
		}).setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (callback != null) {
					callback.onShowPage();
				}
			}
		}).create();
		sheet.show();
	}

	boolean isInstalled(String pkg) {
		try {
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Called by the host when the target app opened for request 998 returns. */
	public void onActivityReturned() {
		if (callback != null) {
			callback.onDismissed();
		}
	}

	/** Called once the pictures went to an app. */
	protected void afterLaunch() {
	}

	public class TargetLauncher {
		/** Sends the pictures and the text to pkg/cls; ("gengduo","gengduo") opens the system chooser. */
		public void launch(String pkg, String cls) {
			if (sheet != null && sheet.isShowing()) {
				sheet.dismiss();
			}
			// The pictures go out as file:// addresses, which API 24+ only lets through without the VM check.
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
			ArrayList<Uri> uris = new ArrayList<Uri>();
			for (String path : paths) {
				uris.add(Uri.fromFile(new File(path)));
			}
			Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
			intent.setType("image/*");
			if (uris.size() == 1) {
				intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
			} else {
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
			}
			intent.putExtra(Intent.EXTRA_TEXT, text);
			intent.putExtra("Kdescription", text);
			if (pkg.equals("gengduo")) {
				intent = Intent.createChooser(intent, "分享到");
			} else {
				intent.setClassName(pkg, cls);
			}
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, 998);
			} else {
				context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
			if (callback != null) {
				callback.onShared();
			}
			afterLaunch();
		}
	}
}
