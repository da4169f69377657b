package com.cymetor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private static final byte[] VIDEO = "0123456789".repeat(5000).getBytes(StandardCharsets.US_ASCII);

    private HttpServer server;
    private ServerSocket rawServer;
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startService() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v/clip.mp4", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, VIDEO.length);
            exchange.getResponseBody().write(VIDEO);
            exchange.close();
        });
        server.start();
        // As Zhuye starts it.
        Robolectric.buildService(DownloadService.class).create();
    }

    @After
    public void stopServers() throws Exception {
        server.stop(0);
        if (rawServer != null) rawServer.close();
    }

    private String url(int port, String path) {
        return "http://127.0.0.1:" + port + path;
    }

    /** Runs the main looper until the one saved task has status, or fails after 10 s. */
    private Progress awaitStatus(int status) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Progress> all = DownloadManager.getInstance().getAll();
            if (all.size() == 1 && all.get(0).status == status) {
                // The listeners hear of it right after the record is written.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                return all.get(0);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no task reached status " + status + ": " + DownloadManager.getInstance().getAll());
    }

    @Test
    public void aDownloadEndsWithTheFileOnDiskAndAmongFinishedTasks() throws Exception {
        DownloadService.addDownloadTask(url(server.getAddress().getPort(), "/v/clip.mp4"), "clip", "http://127.0.0.1/c.jpg", "feed");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        Progress progress = awaitStatus(Progress.FINISH);
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(progress.filePath).toPath()));
        List<Progress> finished = DownloadManager.getInstance().getFinished();
        assertEquals(1, finished.size());
        assertEquals("clip", finished.get(0).extra2);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());

        // The same video from the same source is not queued twice.
        DownloadService.addDownloadTask(url(server.getAddress().getPort(), "/v/clip.mp4"), "clip", "http://127.0.0.1/c.jpg", "feed");
        assertEquals("任务已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DownloadManager.getInstance().getAll().size());
        assertEquals(1, requests.get());
    }

    @Test
    public void aDownloadWithoutNetworkIsRetriedAfterTwoSeconds() throws Exception {
        // The first request fails as on a device without network (the resolver's message); the
        // next one gets the file.
        rawServer = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        final AtomicInteger attempts = new AtomicInteger();
        new Thread(() -> {
            try {
                while (true) {
                    try (Socket socket = rawServer.accept()) {
                        BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                        for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                        }
                        OutputStream out = socket.getOutputStream();
                        if (attempts.incrementAndGet() == 1) {
                            out.write(("HTTP/1.1 503 Unable to resolve host: No address associated with hostname\r\n"
                                    + "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                        } else {
                            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + VIDEO.length + "\r\nConnection: close\r\n\r\n")
                                    .getBytes(StandardCharsets.US_ASCII));
                            out.write(VIDEO);
                        }
                        out.flush();
                    }
                }
            } catch (Exception closed) {
            }
        }).start();

        DownloadService.addDownloadTask(url(rawServer.getLocalPort(), "/v/clip.mp4"), "clip", "http://127.0.0.1/c.jpg", "feed");
        awaitStatus(Progress.ERROR);
        assertEquals(1, attempts.get());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence text = shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT);
        assertTrue(text.toString().endsWith("等待网络"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(Progress.ERROR, DownloadManager.getInstance().getAll().get(0).status);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Progress progress = awaitStatus(Progress.FINISH);
        assertEquals(2, attempts.get());
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(progress.filePath).toPath()));
    }

    @Test
    public void anyOtherFailureIsNotRetried() throws Exception {
        DownloadService.addDownloadTask(url(server.getAddress().getPort(), "/missing.mp4"), "gone", "http://127.0.0.1/g.jpg", "feed");
        awaitStatus(Progress.ERROR);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Progress.ERROR, DownloadManager.getInstance().getAll().get(0).status);
        assertTrue(DownloadManager.getInstance().getFinished().isEmpty());
    }
}
