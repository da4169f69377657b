package com.lormemex.zsq.net.lei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** The intent WeChat sends back to <package>.wxapi.WXEntryActivity after a login. */
    private static Intent authResponse(int errCode, String code) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.ralsatra", "com.ralsatra.wxapi.WXEntryActivity"));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        intent.putExtras(bundle);
        String content = "weixin://sendresp?appid=test";
        int sdkVersion = 0x27000D00;
        String sender = "com.tencent.mm";
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", sender);
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, sender));
        return intent;
    }

    private final List<Message> received = new ArrayList<>();

    private WXEntryActivity deliver(Intent intent) {
        WXEntryActivity.resultHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                received.add(Message.obtain(msg));
            }
        };
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class, intent).create();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void theManifestAliasStartsTheEntryScreen() {
        Intent intent = authResponse(0, "c0de");
        assertEquals(WXEntryActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.targetActivity);
    }

    @Test
    public void aLoginResponseHandsTheAuthCodeOnAndCloses() {
        WXEntryActivity activity = deliver(authResponse(0, "c0de"));
        assertEquals(1, received.size());
        assertEquals(0, received.get(0).what);
        assertEquals("c0de", received.get(0).obj);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCancelledLoginHandsOnItsErrorCodeAlone() {
        WXEntryActivity activity = deliver(authResponse(-2, null));
        assertEquals(1, received.size());
        assertEquals(-2, received.get(0).what);
        assertEquals(null, received.get(0).obj);
        assertTrue(activity.isFinishing());
    }
}
