/*
 * Reacts to an app-install broadcast. It takes the installed package name from the intent data,
 * and for each finished download whose extra3 equals that name it shows a launch notification and
 * a toast, then removes the download.
 */
package com.cymetor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.common.util.AnalyticsContext;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.util.List;

public class Appins extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String dd = intent.getData().getSchemeSpecificPart();
		List<Progress> all = DownloadManager.getInstance().getFinished();
		for (int i = 0; i < all.size(); i++) {
			Progress progress = all.get(i);
			if (progress.extra3.toString().equals(dd)) {
				NotificationHelper.showLaunch(AnalyticsContext.getContext(), progress.hashCode(), "<" + progress.extra2 + ">安装 完毕", "点击启动", dd);
				Toast.makeText(context, progress.extra2 + "安装成功_安装包已删除", Toast.LENGTH_SHORT).show();
				// Passing true also deletes the downloaded file, as the toast text says.
				OkDownload.restore(progress).remove(true);
			}
		}
	}

}
