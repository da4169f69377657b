// Stand-in for the scanner screen of yuzhiqiang's zxing library (com.yzq.zxinglibrary), which no
// registry serves. There is no camera to scan with, so the text on the clipboard stands for the
// scanned code: it is returned as the extra "codedContent", as a scan would return it; with
// nothing on the clipboard the scan is cancelled.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(this);
        if (text != null && text.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text.toString()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
