/*
 * Runs background downloads through OkDownload. onCreate registers the install receiver, sets the
 * download folder and pool size, and restarts saved tasks that are neither loading nor finished.
 * addDownloadTask is the static entry point: it queues a new GET download unless a task with the
 * same extra3 already exists. Each task gets a DownloadProgressListener keyed by its tag, which
 * turns progress, completion and some errors into notifications and toasts.
 */
package com.cymetor;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.common.util.AnalyticsContext;
import com.lormemex.zsq.common.VersionHelper;
import com.lormemex.zsqdlb.util.IdGenerator;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.ralsatra.application;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onBind returns null, so the service can only be started, not bound, and all setup happens in
 * onCreate.
 */
public class DownloadService extends Service implements XExecutor.OnAllTaskEndListener {
	OkDownload downloader;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initDownloads();
	}

	private void initDownloads() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
		intentFilter.addDataScheme("package");
		Appins br2 = new Appins();
		registerReceiver(br2, intentFilter);
		downloader = OkDownload.getInstance();
		// 设置下载文件夹
		String xiazaimulu = PrefsUtil.getString("peizhi", "xiazaimulu", StorageUtils.getOwnCacheDirectory(this, application.storageDir + "/Download/").toString());
		downloader.setFolder(xiazaimulu);
		// 设置线程数量
		downloader.getThreadPool().setCorePoolSize(3);
		// 监听全部任务结束
		downloader.addOnAllTaskEndListener(this);

		// Every saved task, finished ones included, is restored and given a fresh listener so its
		// notifications resume; only the start call below is filtered.
		List<DownloadTask> tasks     = OkDownload.restore(DownloadManager.getInstance().getAll());
		for (int i = 0; i < tasks.size(); i++) {
			// tasks 为数据库中保存的任务
			tasks.get(i).register(new DownloadProgressListener(tasks.get(i).progress.tag));
			// In OkGo's Progress constants, 2 is LOADING and 5 is FINISH, so waiting, paused,
			// errored and new tasks are started again.
			if (tasks.get(i).progress.status != 2 && tasks.get(i).progress.status != 5) tasks.get(i).start();// 跳过下载中和已完成的任务
		}

	}

	@Override
	public void onAllTaskEnd() {
	}

    /**
     * 添加下载任务
     */
    public static void addDownloadTask(String url, String filename, String tp, String laiyuan) {
        List<Progress> all = DownloadManager.getInstance().getAll();
        JSONObject extras3 = new JSONObject();
        try {
            extras3.put("laiyuan", laiyuan);
            extras3.put("img", tp);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        boolean bl = true;
        for (int i = 0; i < all.size(); i++) {
            Progress progress = all.get(i);
            // A task counts as existing when its stored extra3 string equals the new one. url and
            // filename are not compared, so the same laiyuan and image under another url is still
            // rejected.
            if (progress.extra3.toString().equals(extras3.toString())) {
                bl = false;
            }

        }
        if (bl) {
            GetRequest<File> request = OkGo.get(url);
            // The tag joins the source's hash with a generated id, for example "12345_" followed
            // by that id, and is also the listener's tag.
            String dID = laiyuan.hashCode() + "_" + IdGenerator.generate(1);

            // The task is saved to the download database before it starts, so initDownloads can
            // restore it later. Because extra1 is "MP4", handleFinish takes the non-apk branch for
            // these tasks.
            OkDownload.request(dID, request).priority(100).extra1("MP4").extra2(filename).extra3(extras3.toString()).save().register(new DownloadProgressListener(dID)).start();

            Toast.makeText(AnalyticsContext.getContext(), "添加成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(AnalyticsContext.getContext(), "任务已存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * **************************** 以下是下载监听
     */
    static class DownloadProgressListener extends DownloadListener {


        DownloadProgressListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            if (progress.status == 2) {
                // The Progress hashCode doubles as the notification id, and the install and open
                // notifications reuse it; 0 is skipped.
                if (progress.hashCode() != 0) {
                    // fraction is truncated to a percentage, so 0.457 gives 45.
                    int progr = (int) (progress.fraction * 100);
                    NotificationHelper.showProgress(AnalyticsContext.getContext(), progress.hashCode(), "<" + progress.extra2 + ">下载中", VersionHelper.formatSize(progress.currentSize) + "/" + VersionHelper.formatSize(progress.totalSize) + "/" + VersionHelper.formatSize(progress.speed), progr);
                }
            }
        }

        @Override
        public void onFinish(Object path, Progress progress) {
            handleFinish((File) path, progress);

        }

        public void handleFinish(File file, Progress progress) {
            // Only an extra1 of exactly "apk" goes to install handling. Any other value asks the
            // media scanner to index the file and offers to open it.
            if (progress.extra1.equals("apk")) {
                VersionHelper.processApk(file.toString());
                NotificationHelper.showInstall(AnalyticsContext.getContext(), progress.hashCode(), "<" + progress.extra2 + ">下载 完毕", "点击安装", file.toString());
            } else {
                AnalyticsContext.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.toString())));
                NotificationHelper.showOpenFile(AnalyticsContext.getContext(), progress.hashCode(), progress.extra2.toString(), "下载 完毕-点击查看", file.toString());
                Toast.makeText(AnalyticsContext.getContext(), "下载成功", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(Progress progress) {
            // String.valueOf turns a null message into "null", so the contains checks below cannot
            // fail on it.
            String exTxt = String.valueOf(progress.exception.getMessage());
            // On a DNS failure the progress notification stays up with a waiting-for-network label
            // instead of showing an error.
            if (exTxt.contains("No address associated with hostname")) {
                if (progress.hashCode() != 0) {
                    int progr = (int) (progress.fraction * 100);
                    NotificationHelper.showProgress(AnalyticsContext.getContext(), progress.hashCode(), "<" + progress.extra2 + ">下载中", VersionHelper.formatSize(progress.currentSize) + "/" + VersionHelper.formatSize(progress.totalSize) + "/" + "等待网络", progr);
                }
                // The handler is static and shared by all listeners. Dropping any pending message
                // 0 before posting a new one 2 seconds later collapses errors from several tasks
                // into a single message.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 2000);
            } else if (exTxt.contains("breakpoint file has expired")) {
                // An expired breakpoint file is shown as low storage; any other error leaves the
                // notification unchanged.
                if (progress.hashCode() != 0) {
                    int progr = (int) (progress.fraction * 100);
                    NotificationHelper.showProgress(AnalyticsContext.getContext(), progress.hashCode(), "<" + progress.extra2 + ">下载中", VersionHelper.formatSize(progress.currentSize) + "/" + VersionHelper.formatSize(progress.totalSize) + "/" + "存储空间不足", progr);
                }
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    static Handler handler = new RetryHandler();

}
