package com.ralsatra.utils;

import java.io.InputStream;
import java.util.Properties;

/**
 * The server the set's screens talk to: {@code api.host} in the app's settings file com/ralsatra/server.properties.
 */
public class Api {

    public static final String HOST = load();

    private static String load() {
        Properties properties = new Properties();
        try (InputStream in = Api.class.getResourceAsStream("/com/ralsatra/server.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties.getProperty("api.host", "");
    }
}
