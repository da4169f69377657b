/*
 * Stand-in for the app's own server, which can't be had here (stubs/server; README names it).
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, JSON through Gson) that does the
 * real work from the data files in stubs/server/data: accounts, items, config.
 * Start: mvn -q -B compile exec:java -Dexec.mainClass=com.ralsatra.server.Server
 * Tests start it in-process with Server.start(port).
 */
package com.ralsatra.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lormemex.zsq.net.CipherUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The server: endpoints by path, the signature check of the app's /v1/ calls and the JSON reply
 * {"info":{"ok":…,"message":…},"data":…}.
 * Each area's endpoints are one Routes class, listed once in {@link #routes()}.
 */
public class Server {

    /** The areas' endpoints: add one line per Routes class. */
    static Routes[] routes() {
        return new Routes[]{
                new AccountRoutes(),
                new GoodsRoutes(),
                new ConfigRoutes(),
                new ShoppingRoutes(),
                new StartRoutes(),
                new SetRoutes(),
                new WodeRoutes(),
                new BrowserRoutes(),
                new CommentRoutes(),
        };
    }

    /** An endpoint: returns the reply's data (null for none), or throws Refused. */
    public interface Endpoint {
        JsonElement handle(Call call) throws Exception;
    }

    /** A refused call: the reply carries ok=false and this message. */
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    public final Accounts accounts = new Accounts();
    /** The items' comments, which the item replies carry. */
    CommentRoutes comments;
    /** The data files' folder (system property server.data, else stubs/server/data). */
    public final File dataDir = new File(System.getProperty("server.data", "stubs/server/data"));
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;

    /**
     * Serves path (slashes collapsed, as "/v1/app/x"; one ending with "/" serves the files under it);
     * paths under /v1/ must be signed.
     */
    public void add(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public static Server start(int port) throws Exception {
        Server server = new Server();
        for (Routes routes : routes()) {
            routes.register(server);
        }
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(CipherUtil.settings().getProperty("server.port"));
        start(port);
        System.out.println("Server stand-in on http://127.0.0.1:" + port);
    }

    private void serve(HttpExchange exchange) {
        try {
            Call call = new Call(this, exchange);
            Endpoint endpoint = endpoints.containsKey(call.path) ? endpoints.get(call.path)
                    : endpoints.get(call.path.substring(0, call.path.lastIndexOf('/') + 1));
            int status = 200;
            JsonObject reply = new JsonObject();
            JsonObject info = new JsonObject();
            try {
                if (endpoint == null) {
                    status = 404;
                    throw new Refused("没有这个接口: " + call.path);
                }
                if (call.path.startsWith("/v1/") && !signed(exchange)) {
                    status = 403;
                    throw new Refused("签名错误");
                }
                JsonElement data = endpoint.handle(call);
                if (call.raw != null) {
                    if (call.location != null) {
                        exchange.getResponseHeaders().set("Location", call.location);
                    }
                    send(exchange, call.status, call.contentType, call.raw);
                    return;
                }
                info.addProperty("ok", true);
                info.addProperty("message", call.message);
                reply.add("info", info);
                if (data != null) {
                    reply.add("data", data);
                }
            } catch (Refused e) {
                info.addProperty("ok", false);
                info.addProperty("message", e.getMessage());
                reply.add("info", info);
            }
            send(exchange, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                exchange.close();
            }
        }
    }

    /** The url as the app signed it ends with "&sign=" and the keyed hash of all before it. */
    private boolean signed(HttpExchange exchange) {
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getRawPath()
                + "?" + exchange.getRequestURI().getRawQuery();
        int at = url.lastIndexOf("&sign=");
        return at > 0 && url.substring(at + 6).equals(CipherUtil.hmac(CipherUtil.settings().getProperty("sign.key"), url.substring(0, at)));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws Exception {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
