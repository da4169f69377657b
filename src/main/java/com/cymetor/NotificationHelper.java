package com.cymetor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * The notifications of the downloads: progress, and when done a tap that installs the apk,
 * opens the file or starts the installed app. One notification per id.
 */
public class NotificationHelper {
    private static final String CHANNEL = "download";

    public static void showProgress(Context context, int id, String title, String text, int percent) {
        NotificationCompat.Builder builder = builder(context, title, text)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        notify(context, id, builder);
    }

    public static void showInstall(Context context, int id, String title, String text, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri(context, apkPath), "application/vnd.android.package-archive");
        notify(context, id, builder(context, title, text).setContentIntent(activity(context, id, intent)));
    }

    public static void showOpenFile(Context context, int id, String title, String text, String filePath) {
        String extension = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri(context, filePath), type == null ? "*/*" : type);
        notify(context, id, builder(context, title, text).setContentIntent(activity(context, id, intent)));
    }

    public static void showLaunch(Context context, int id, String title, String text, String pkg) {
        NotificationCompat.Builder builder = builder(context, title, text);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null) {
            builder.setContentIntent(activity(context, id, intent));
        }
        notify(context, id, builder);
    }

    /** The channel of the download notifications, made when missing (Android 8 shows none without one). */
    public static String channel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        return CHANNEL;
    }

    private static NotificationCompat.Builder builder(Context context, String title, String text) {
        return new NotificationCompat.Builder(context, channel(context))
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
    }

    private static PendingIntent activity(Context context, int id, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** The file as the apps that open it may read it (the FileProvider of the manifest, res/xml/download_paths.xml). */
    private static Uri fileUri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    private static void notify(Context context, int id, NotificationCompat.Builder builder) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }
}
