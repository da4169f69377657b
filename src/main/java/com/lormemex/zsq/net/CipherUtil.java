package com.lormemex.zsq.net;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's server settings and the request signature.
 * The settings file com/ralsatra/server.properties ships with the app; a hidden string is a key there.
 */
public class CipherUtil {
    private static Properties settings;

    /** The settings file, read once through the class loader. */
    public static synchronized Properties settings() {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = CipherUtil.class.getClassLoader().getResourceAsStream("com/ralsatra/server.properties")) {
                settings.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return settings;
    }

    /** The setting stored under a hidden string ("" when there is none); nothing is decoded. */
    public static String decrypt(String key) {
        return settings().getProperty(key, "");
    }

    /** "&sign=" and the hex HMAC-SHA256 of the whole url, appended to it as the last parameter. */
    public static String sign(String url) {
        return "&sign=" + hmac(settings().getProperty("sign.key", ""), url);
    }

    public static String hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The API base of the app's server followed by path. */
    public static String getApiHost(String path) {
        return decrypt("h7P1VnX/RDFzgX4xzyvJI4f+yWF2aJGVKvjH/S13l9o=") + path;
    }

    /** An image address as the server gives it: scheme-relative ("//host/…") gets http:. */
    public static String resolveImageUrl(String url) {
        return url.startsWith("//") ? "http:" + url : url;
    }

    public static String resolveLogoUrl(String url) {
        return resolveImageUrl(url);
    }

    public static String decode(String url) {
        return resolveImageUrl(url);
    }

    public static String decodeUrl(String url) {
        return resolveImageUrl(url);
    }
}
