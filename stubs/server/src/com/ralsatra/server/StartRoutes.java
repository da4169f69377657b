/* Part of the stand-in for the app's server (stubs/server): the main screen's pages. */
package com.ralsatra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * data/start.json: the home page's banner, the discover page's entries, the start popup and the
 * notice, with their links made absolute; and the offline package (banner and entries).
 */
public class StartRoutes implements Routes {
    private JsonObject start;

    @Override
    public void register(Server server) {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(server.dataDir, "start.json").toPath()), StandardCharsets.UTF_8)) {
            start = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("start.json", e);
        }
        server.add("/v1/app/home/getBanner", call -> links(call, start.get("banner")));
        server.add("/v1/app/home/getDiscover", call -> links(call, start.get("discover")));
        server.add("/v1/app/config/getPopup", call -> links(call, start.get("popup")));
        server.add("/v1/app/config/getNotice", call -> start.get("notice"));
        server.add("/v1/app/config/getOffline", call -> {
            JsonObject data = new JsonObject();
            data.add("banner", links(call, start.get("banner")));
            data.add("discover", links(call, start.get("discover")));
            return data;
        });
    }

    /** A copy where each "/…" value under a key ending in url is a link on this server. */
    private static JsonElement links(Call call, JsonElement value) {
        JsonElement copy = value.deepCopy();
        if (copy.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement e : copy.getAsJsonArray()) {
                array.add(links(call, e));
            }
            return array;
        }
        if (copy.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : copy.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getKey().endsWith("url")) {
                    e.setValue(new JsonPrimitive(call.link(e.getValue().getAsString())));
                }
            }
        }
        return copy;
    }
}
