package com.ralsatra.videocut;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ralsatra.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes the chosen video as it is (no trimming in this version): copies it to a file and answers 201 with its path in "url".
 */
public class TrimmerActivity extends BaseActivity {

    public static final int RESULT_TRIMMED = 201;

    public static void go(Activity from, String uri) {
        from.startActivityForResult(new Intent(from, TrimmerActivity.class).putExtra("uri", uri), RESULT_TRIMMED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = Uri.parse(getIntent().getStringExtra("uri"));
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : copy(uri);
        if (path != null) {
            setResult(RESULT_TRIMMED, new Intent().putExtra("url", path));
        }
        finish();
    }

    private String copy(Uri uri) {
        File file = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
