package com.lormemex.zsqdlb.util;

/** Time stamps and unique ids. */
public class IdGenerator {
    /** 2: Unix time in seconds (the "timestamp" query value). */
    public static String generate(int kind) {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
