package com.ralsatra.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lormemex.zsq.net.CipherUtil;

import java.util.function.BooleanSupplier;

/** Test help: the server stand-in in-process on the settings' port, and waiting for replies on the main looper. */
public class TestServer {

    /** Starts the stand-in on server.port (stop it after the class's tests). */
    public static Server start() throws Exception {
        return Server.start(Integer.parseInt(CipherUtil.settings().getProperty("server.port")));
    }

    /** Runs the main looper until done holds (at most 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("no reply from the server stand-in");
        }
    }
}
