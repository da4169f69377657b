package com.lormemex.zsqdlb.util;

public class TimeUtil {
    /** 2: Unix time in seconds; otherwise in milliseconds. */
    public static String getTime(int kind) {
        long ms = System.currentTimeMillis();
        return String.valueOf(kind == 2 ? ms / 1000 : ms);
    }

    public static long currentSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
