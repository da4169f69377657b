/*
 * Downloads the file at the start intent's data URL on the IntentService worker thread, writes it
 * to a temporary file, and shows progress in one system notification. createNotification must run
 * first, because it sets the builder and manager that publishProgress and downloadFinished reuse.
 * All three post under notification_id, so each post replaces the last. On success the file is
 * opened as an APK for installation. On any failure the file reference is set to null, and the
 * notification offers a retry that restarts this service with the same url.
 */
package com.ralsatra.utils;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.cymetor.NotificationHelper;
import com.ralsatra.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载服务
 */
public class UpdateService extends IntentService {


    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    private static final int TIMEOUT = 5000;
    private static final String TAG = "UpdateService";
    private int notification_id = 1;
    /**
     * Kept as a field so the failure branch of downloadFinished can rebuild the retry intent.
     */
    private String url;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    private PendingIntent pendingIntent;


    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        url = intent.getDataString();
        createNotification();

        File file = null;
        FileOutputStream fos = null;
        InputStream is = null;
        int downloadCount = 0;
        int count = 0;
        int updateProgress = 0;
        byte[] buffer = new byte[8192];
        try {
            file = FileUtils.createTmpFile(this, url);
            URL getUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) getUrl.openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // getContentLength returns -1 when the server sends no length. This count decides
            // whether a percentage can be shown at all.
            count = conn.getContentLength();
            // A 404 is turned into an exception so it takes the same failure path as network
            // errors, leaving file null.
            if (conn.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            is = conn.getInputStream();
            fos = new FileOutputStream(file, false);
            // Without a known length the bar is made indeterminate once, and the loop below skips
            // all percentage updates.
            if (count <= 0) {
                mBuilder.setProgress(0, 0, true);
                mNotifyManager.notify(notification_id, mBuilder.build());
            }
            while (true) {
                int numread = is.read(buffer);
                if (numread == -1) {
                    break;
                }
                fos.write(buffer, 0, numread);
                downloadCount += numread;
                if (count <= 0) {
                    continue;
                }
                // The 100L makes the product a long, so files larger than about 21 MB don't
                // overflow int. With count 2,000,000 and 30,000 bytes read, now is 1. The
                // notification is posted only when this whole percentage rises, so at most 100
                // progress posts are made.
                int now = (int) (downloadCount * 100L / count);
                // 进度变化时才刷新通知
                if (updateProgress < now) {
                    updateProgress = now;
                    publishProgress(updateProgress);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Nulling the reference is how downloadFinished learns the download failed.
            file = null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failure while closing the streams also counts as a failed download.
                file = null;
            }
        }
        try {
            if (file != null) {
                // The chmod process is started but not waited for. The thread then sleeps 500 ms
                // before reporting the result.
                String command[] = {"chmod", "-R", "644", file.getAbsolutePath()};
                ProcessBuilder builder = new ProcessBuilder(command);
                builder.start();
            }
            Thread.sleep(500);
            downloadFinished(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建通知栏（系统）
     */
    private void createNotification() {

        // The ongoing notification first gets a PendingIntent wrapping an empty Intent;
        // downloadFinished replaces it with a real target.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);

        mBuilder = new NotificationCompat.Builder(this, NotificationHelper.channel(this));
        mBuilder.setContentTitle("如是说")
                .setContentText("正在下载")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.icon)
                .setColor(getResources().getColor(R.color.theme))
                .setOngoing(true);
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifyManager.notify(notification_id, mBuilder.build());

    }

    /**
     * 下载进度（系统）
     *
     * @param progress
     */
    private void publishProgress(int progress) {
        // Switches to a determinate 0 to 100 bar and repeats the number in the text. For example,
        // 42 shows a bar at 42 and the text 更新 42%.
        mBuilder.setProgress(100, progress, false)
                .setContentText("更新 " + progress + "%");
        mNotifyManager.notify(notification_id, mBuilder.build());

    }

    /**
     * 下载结束（系统）
     *
     * @param file
     */
    private void downloadFinished(File file) {

        if (file != null) {
            // The file is exposed as a content URI under the authority formed by the package name
            // plus .fileprovider. FLAG_GRANT_READ_URI_PERMISSION lets the installer read it, and
            // FLAG_ACTIVITY_NEW_TASK is required because a Service starts the activity.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            mBuilder.setContentText("完成点击安装")
                    .setProgress(0, 0, false)
                    .setContentIntent(pendingIntent)
                    .setOngoing(false)
                    .setAutoCancel(true);
            // The installer opens at once. The notification becomes dismissible, and tapping it
            // opens the installer again.
            startActivity(intent);

        } else {

            // The retry intent targets this service with the same url, so tapping the failure
            // notification runs a fresh download through onHandleIntent.
            Intent i = new Intent(this, UpdateService.class);
            i.setData(Uri.parse(url));
            pendingIntent = PendingIntent.getService(this, 0, i, 0);
            mBuilder.setContentText("失败")
                    .setProgress(0, 0, false)
                    .setContentIntent(pendingIntent)
                    .setOngoing(false)
                    .setAutoCancel(true);
        }

        // The final post replaces the progress notification under the same id.
        mNotifyManager.notify(notification_id, mBuilder.build());
    }

}
