package com.ralsatra.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lormemex.zsq.net.CipherUtil;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/** Test help: the server stand-in in-process on the settings' port, and waiting for replies on the main looper. */
public class TestServer {

    /** The stand-in for a test class's tests: {@code @ClassRule public static final TestServer.Running server}. */
    public static class Running extends ExternalResource {
        private Server server;

        public Server get() {
            return server;
        }

        @Override
        protected void before() throws Exception {
            server = start();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Starts the stand-in on server.port (stop it after the class's tests); waits up to a minute while the port is taken. */
    public static Server start() throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                return Server.start(Integer.parseInt(CipherUtil.settings().getProperty("server.port")));
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** The page at url as a browser gets it (following redirects), with the address it ended at on the first line. */
    public static String page(String url) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            return connection.getURL() + "\n" + new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until done holds (at most 30 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("no reply from the server stand-in");
        }
    }
}
