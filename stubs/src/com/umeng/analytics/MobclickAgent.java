// Stand-in for Umeng analytics' MobclickAgent: the served jar cannot run without its unserved
// runtime (com.umeng.commonsdk). An analytics service is not rebuilt: every call records nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    }
}
