/* Part of the stand-in for the app's server (stubs/server): one request as the endpoints see it. */
package com.ralsatra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A request: its path, its parameters (query, then a JSON, form or multipart body), the sender's token. */
public class Call {
    public final Server server;
    /** The path with repeated slashes collapsed: "/v1//app/x" is "/v1/app/x". */
    public final String path;
    public final String method;
    /** "http://host:port" as the app addressed it, for absolute links in replies. */
    public final String host;
    public final String token;
    /** The body as sent. */
    public final byte[] body;
    /** The parts of a multipart/form-data body by name (each also a parameter, as UTF-8 text). */
    public final Map<String, byte[]> parts = new HashMap<>();
    /** The body when it is a JSON object, else empty. */
    public JsonObject json = new JsonObject();
    private final Map<String, String> params = new HashMap<>();
    /** A message for a reply with ok=true. */
    public String message = "";
    /** A body to send as is instead of the JSON reply (for pages, images, other formats). */
    public byte[] raw;
    public String contentType;
    /** The status of a raw reply, and where a redirect (302) points. */
    public int status = 200;
    public String location;

    Call(Server server, HttpExchange exchange) throws Exception {
        this.server = server;
        this.path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
        this.method = exchange.getRequestMethod();
        this.host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String token = exchange.getRequestHeaders().getFirst("token");
        this.token = token == null ? "" : token;
        parse(exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        this.body = bytes.toByteArray();
        String body = bytes.toString("UTF-8").trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            parts("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.startsWith("{")) {
            json = new JsonParser().parse(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parse(body);
        }
    }

    private void parse(String form) throws Exception {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Each part between the boundaries: its headers name it, its content follows the blank line. */
    private void parts(String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head > 0 && name.find() && name.start() < head) {
                byte[] content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                parts.put(name.group(1), content);
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    /** A parameter, "" when absent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public double doubleParam(String name, double otherwise) {
        try {
            return Double.parseDouble(param(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The logged-in account that sent the call; refused without a valid token. */
    public Accounts.Account user() throws Server.Refused {
        Accounts.Account account = server.accounts.byToken(token);
        if (account == null) {
            throw new Server.Refused("请先登录");
        }
        return account;
    }

    public void rawReply(String contentType, byte[] body) {
        this.contentType = contentType;
        this.raw = body;
    }

    /** Sends the app (or its browser) on to url. */
    public void redirect(String url) {
        status = 302;
        location = url;
        rawReply("text/plain; charset=utf-8", url.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** "/img/x.png" becomes an absolute link on this server; other values stay. */
    public String link(String value) {
        return value.startsWith("/") ? host + value : value;
    }

    /** A copy where each "/…" value of a key ending in "url" is a link on this server (an object, or each one in an array). */
    public JsonElement links(JsonElement value) {
        JsonElement copy = value.deepCopy();
        if (copy.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement e : copy.getAsJsonArray()) {
                array.add(links(e));
            }
            return array;
        }
        if (copy.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : copy.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getKey().endsWith("url")) {
                    e.setValue(new JsonPrimitive(link(e.getValue().getAsString())));
                }
            }
        }
        return copy;
    }
}
