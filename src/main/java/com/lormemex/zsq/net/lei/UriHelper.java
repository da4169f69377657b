package com.lormemex.zsq.net.lei;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/** A Uri for a file to hand to another app: the app's FileProvider from Android 7 on, a file Uri before. */
public class UriHelper {

	public static Uri fromFile(Context context, File file) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
		}
		return Uri.fromFile(file);
	}
}
