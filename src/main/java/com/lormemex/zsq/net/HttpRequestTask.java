package com.lormemex.zsq.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP request, sent on a background thread as soon as it is made; the reply body, decoded with
 * the given charset, goes to the callback on the main thread ("" when the request failed).
 */
public class HttpRequestTask implements Runnable {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final int type;
    private final String url;
    private final byte[] body;
    private final String[] headerNames;
    private final String[] headerValues;
    private final String charset;
    private final int timeout;
    private final NetCallback callback;
    private final String method;
    private final String tag;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpRequestTask(int type, String url, byte[] body, String[] headerNames, String[] headerValues,
                           String charset, int timeout, NetCallback callback, String method, boolean background) {
        this(type, url, body, headerNames, headerValues, charset, timeout, callback, method, background, url);
    }

    public HttpRequestTask(int type, String url, byte[] body, String[] headerNames, String[] headerValues,
                           String charset, int timeout, NetCallback callback, String method, boolean background,
                           String tag, int... extra) {
        this.type = type;
        this.url = url;
        this.body = body;
        this.headerNames = headerNames;
        this.headerValues = headerValues;
        this.charset = charset;
        this.timeout = timeout;
        this.callback = callback;
        this.method = method;
        this.tag = tag;
        EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        String response = "";
        try {
            response = fetch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String reply = response;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(reply, tag, type);
            }
        });
    }

    private String fetch() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod(method);
        if (headerNames != null) {
            for (int i = 0; i < headerNames.length; i++) {
                if (headerNames[i] != null) {
                    connection.setRequestProperty(headerNames[i], headerValues[i]);
                }
            }
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        return new String(bytes.toByteArray(), charset);
    }
}
