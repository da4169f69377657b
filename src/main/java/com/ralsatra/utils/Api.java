package com.ralsatra.utils;

import com.lormemex.zsq.net.CipherUtil;

/**
 * The server the set's screens talk to: {@code api.host} in the app's settings file com/ralsatra/server.properties.
 */
public class Api {

    public static final String HOST = CipherUtil.settings().getProperty("api.host", "");
}
