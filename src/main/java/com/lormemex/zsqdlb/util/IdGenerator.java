package com.lormemex.zsqdlb.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/** Time stamps and unique ids. */
public class IdGenerator {
    private static final Random RANDOM = new Random();

    /** 2: Unix time in seconds (the "timestamp" query value); otherwise a unique id for file names. */
    public static String generate(int kind) {
        if (kind == 2) {
            return String.valueOf(System.currentTimeMillis() / 1000);
        }
        return System.currentTimeMillis() + "" + (1000 + RANDOM.nextInt(9000));
    }

    /** "yyyy-MM-dd HH:mm:ss" of now. */
    public static String currentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Day of month of a time in milliseconds. */
    public static int dayOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static String randomPrefix(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    public static String randomSuffix(String prefix) {
        return prefix + new SimpleDateFormat("HHmmss", Locale.CHINA).format(new Date()) + RANDOM.nextInt(1000);
    }
}
