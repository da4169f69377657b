package com.ralsatra;

import android.content.Intent;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.lormemex.zsqdlb.util.PrefsUtil;

import org.json.JSONObject;

/**
 * The install link that woke the app (cokd49://): an invite code in its data ("invitestr", six
 * characters) goes on to login as myjpzc:// does; otherwise the app starts as from the launcher.
 */
public class InstallWakeUpAdapter extends AppWakeUpAdapter {
    Caotao caotao;

    public InstallWakeUpAdapter(Caotao caotao) {
        this.caotao = caotao;
    }

    @Override
    public void onWakeUp(AppData appData) {
        if (caotao.isFinishing()) {
            return;
        }
        String code = "";
        try {
            code = new JSONObject(appData.getData()).optString("invitestr");
        } catch (Exception e) {
            // no data, or not JSON: no invite code
        }
        if (code.length() == 6) {
            caotao.openLoginWithInvite(code);
            return;
        }
        if (Zhuye.mainAlive) {
            if (PrefsUtil.getInt("peizhi", "shouciyindao", 0) == 0) {
                caotao.startActivity(new Intent(caotao, Yindaotu.class));
            } else {
                caotao.startActivity(new Intent(caotao, Zhuye.class));
            }
        }
        caotao.finish();
    }
}
