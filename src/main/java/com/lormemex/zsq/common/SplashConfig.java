package com.lormemex.zsq.common;

import com.lormemex.zsqdlb.util.PrefsUtil;

/** The server's splash image that SplashTask stored for the next start ("" when there is none). */
public class SplashConfig {
    public static String getSplashImageUrl() {
        return PrefsUtil.getString("peizhi", "qidongtu", "");
    }
}
