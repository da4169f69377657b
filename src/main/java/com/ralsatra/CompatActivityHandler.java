package com.ralsatra;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.lormemex.zsqdlb.util.PrefsUtil;

/**
 * Message 0 (sent on every resume): if the clipboard holds a text not handled yet, open Caotao
 * with it (kind 2 = keyword). Setting "peizhi"/"zidjcjtbnr": 0 all screens, 1 main window only, 2 off.
 */
public class CompatActivityHandler extends ActivityHandler {
    static String lastText = "";
    final Context context;
    final DalroFenCompatActivity activity;

    public CompatActivityHandler(Context context, DalroFenCompatActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0 || !activity.resumed || !activity.hasClipboardContent()) {
            return;
        }
        int mode = PrefsUtil.getInt("peizhi", "zidjcjtbnr", 0);
        boolean mainPage = activity instanceof okActivity && ((okActivity) activity).isMainPage;
        if (mode == 2 || (mode == 1 && !mainPage)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString().trim();
        if (text.length() == 0 || text.equals(lastText)) {
            return;
        }
        lastText = text;
        Intent intent = new Intent();
        intent.setClassName(context, "com.ralsatra.Caotao");
        intent.putExtra("leixing", 2);
        intent.putExtra("neirong", text);
        context.startActivity(intent);
    }
}
