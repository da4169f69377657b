package com.ralsatra;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class DalroFenCompatActivity extends AppCompatActivity {
    public boolean isActive = false;
    ActivityHandler messageHandler;

    boolean resumed = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        messageHandler = new CompatActivityHandler(this, this);
    }

    /**
     * 判断剪贴板是否有可用数据
     * Android 9 及以下统一返回 true；Android 10+ 通过 hasPrimaryClip 检查。
     */
    public boolean hasClipboardContent() {
        if (Build.VERSION.SDK_INT < 29) {
            return true;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        return cm != null && cm.hasPrimaryClip();
    }

    @Override public void finish() {
        super.finish();

        if (messageHandler!=null) {
            messageHandler.removeMessages(0);
            messageHandler = null;
        }



    }
    @Override protected void onDestroy() {
        super.onDestroy();

        if (messageHandler!=null) {
            messageHandler.removeMessages(0);
            messageHandler = null;
        }


    }
    @Override protected void onResume() {
        super.onResume();

        if (messageHandler!=null) {
            resumed = true;
            messageHandler.sendEmptyMessage(0);
        }

    }
    @Override protected void onPause() {
        super.onPause();

        if (messageHandler!=null) {
            resumed = false;
            messageHandler.removeMessages(0);
        }

    }

}
