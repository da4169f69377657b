package com.lormemex.zsqdlb.util;

/** Plain string helpers that never throw on short input. */
public class StringUtils {

    /** Replaces every literal occurrence of from. */
    public static String replace(String s, String from, String to) {
        if (s == null || from == null || from.length() == 0) {
            return s;
        }
        return s.replace(from, to == null ? "" : to);
    }

    /** count characters from start (clamped to the string). */
    public static String substring(String s, int start, int count) {
        int begin = Math.max(0, Math.min(start, s.length()));
        int end = Math.max(begin, Math.min(s.length(), begin + count));
        return s.substring(begin, end);
    }

    /** Text after the first occurrence of sep, "" when absent. */
    public static String substringAfter(String s, String sep) {
        int i = s.indexOf(sep);
        return i < 0 ? "" : s.substring(i + sep.length());
    }

    /** The last n characters. */
    public static String substringFrom(String s, int n) {
        return s.substring(s.length() - Math.max(0, Math.min(n, s.length())));
    }

    /** The first n characters. */
    public static String prefix(String s, int n) {
        return s.substring(0, Math.max(0, Math.min(n, s.length())));
    }

    public static int indexOf(String s, String sub, int from) {
        return s.indexOf(sub, from);
    }

    /** Trimmed, with no-break spaces and the object-replacement char (images in Html) removed. */
    public static String clean(String s) {
        return s == null ? "" : s.replace('\u00a0', ' ').replace("\ufffc", "").trim();
    }
}
