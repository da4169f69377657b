/* Part of the stand-in for the app's server (stubs/server): item comments. */
package com.ralsatra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The comments of data/comments.json: an item's comments, newest first, 10 a page (page from 1), those of one tag
 * when tag is given; with the item's tags and how many comments have each. Replies {data:{tags:[{name,count}],list:[…],more}}.
 * Items carry theirs as good_comment (GoodsRoutes), with the pictures and videos (data/web) that a comment names.
 */
public class CommentRoutes implements Routes {
    final List<JsonObject> comments = new ArrayList<>();

    @Override
    public void register(Server server) {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(server.dataDir, "comments.json").toPath()), StandardCharsets.UTF_8)) {
            for (JsonElement c : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("comments")) {
                comments.add(c.getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("comments.json", e);
        }
        server.comments = this;

        server.add("/v1/app/good/getComments", call -> {
            String good = call.param("good_id");
            String tag = call.param("tag");
            Map<String, Integer> counts = new LinkedHashMap<>();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : comments) {
                if (c.get("good_id").getAsString().equals(good)) {
                    counts.merge(c.get("tag").getAsString(), 1, Integer::sum);
                    if (tag.length() == 0 || tag.equals(c.get("tag").getAsString())) {
                        found.add(c);
                    }
                }
            }
            found.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            int from = (Math.max(1, call.intParam("page", 1)) - 1) * 10;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + 10); i++) {
                list.add(found.get(i));
            }
            JsonArray tags = new JsonArray();
            counts.forEach((name, count) -> {
                JsonObject t = new JsonObject();
                t.addProperty("name", name);
                t.addProperty("count", count);
                tags.add(t);
            });
            JsonObject data = new JsonObject();
            data.add("tags", tags);
            data.add("list", list);
            data.addProperty("more", from + 10 < found.size());
            return data;
        });
    }

    /** An item's good_comment: its comments, newest first, as the video pages read them (links on this server). */
    JsonArray goodComment(Call call, String good) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("good_id").getAsString().equals(good)) {
                found.add(c);
            }
        }
        found.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject c : found) {
            JsonObject user = new JsonObject();
            user.add("userNick", c.get("user"));
            user.addProperty("userLogo", call.host + "/img/user_" + c.get("user").getAsString().hashCode() + ".png");
            JsonArray imgs = new JsonArray();
            JsonArray videos = new JsonArray();
            for (JsonElement img : c.has("imgs") ? c.getAsJsonArray("imgs") : new JsonArray()) {
                imgs.add(call.link(img.getAsString()));
            }
            for (JsonElement video : c.has("videos") ? c.getAsJsonArray("videos") : new JsonArray()) {
                JsonObject v = new JsonObject();
                v.addProperty("path", call.link(video.getAsString()));
                videos.add(v);
            }
            JsonObject out = new JsonObject();
            out.add("comment", c.get("content"));
            out.add("user", user);
            out.add("imgs", imgs);
            out.add("videos", videos);
            list.add(out);
        }
        return list;
    }
}
