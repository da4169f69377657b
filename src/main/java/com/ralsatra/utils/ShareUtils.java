package com.ralsatra.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Hands text or images to the system share sheet.
 */
public class ShareUtils {

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static void shareMoreImage(Context context, ArrayList<Uri> uris) {
        ArrayList<Uri> shared = new ArrayList<>();
        for (Uri uri : uris) {
            shared.add("file".equals(uri.getScheme())
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(uri.getPath()))
                    : uri);
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
