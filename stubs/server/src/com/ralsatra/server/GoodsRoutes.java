/* Part of the stand-in for the app's server (stubs/server): items, search, hot words, coupons. */
package com.ralsatra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lormemex.zsq.net.CipherUtil;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The items of data/products.json: searched by keyword and filters, sorted by the callers' orderby/desc,
 * sort or sort_type, paged; hot words are the most searched keywords that found items; coupons and item lookups.
 */
public class GoodsRoutes implements Routes {
    /** Every item, in the file's order (the "comprehensive" order). */
    public List<JsonObject> items = new ArrayList<>();
    public JsonArray categories;
    private final Map<String, Integer> searches = new ConcurrentHashMap<>();

    @Override
    public void register(Server server) {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(server.dataDir, "products.json").toPath()), StandardCharsets.UTF_8)) {
            JsonObject file = new JsonParser().parse(in).getAsJsonObject();
            categories = file.getAsJsonArray("categories");
            for (JsonElement item : file.getAsJsonArray("items")) {
                items.add(item.getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("products.json", e);
        }

        // Category search: limit items from offset; replies {data:[item…]}.
        server.add("/v1/app/classify/getTbcGoods", call -> {
            List<JsonObject> found = search(call);
            int offset = Math.max(0, call.intParam("offset", 0));
            return page(call, found, offset, call.intParam("limit", 20));
        });

        // Super search: page "offset" (from 1) of 20; replies {data:{data:[item…]}}.
        server.add("/v1/app/good/superSearchGood", call -> {
            List<JsonObject> found = search(call);
            JsonObject data = new JsonObject();
            data.add("data", page(call, found, (Math.max(1, call.intParam("offset", 1)) - 1) * 20, 20));
            return data;
        });

        server.add("/v1/app/classify/getHotWords", call -> {
            JsonArray words = new JsonArray();
            searches.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .limit(10).forEach(e -> words.add(e.getKey()));
            for (JsonElement category : categories) {
                if (words.size() < 10) {
                    words.add(category.getAsJsonObject().get("name"));
                }
            }
            return words;
        });

        server.add("/v1/app/classify/getCategory", call -> categories);

        server.add("/web/buy.html", this::page);
        server.add("/web/coupon.html", this::page);

        server.add("/v1/app/good/getItem", call -> item(call, find(call)));

        // A coupon claim: the item with its buy link and share code; a stale coupon is refused.
        server.add("/v1/app/good/getCoupon", call -> {
            JsonObject item = find(call);
            String activity = call.param("coupon_activity_id");
            if (activity.length() > 0 && !activity.equals(item.get("coupon_activity_id").getAsString())) {
                throw new Server.Refused("优惠券已失效");
            }
            JsonObject data = item(call, item);
            String id = item.get("good_item_id").getAsString();
            data.addProperty("buy_url", call.host + "/web/buy.html?id=" + id + "&activity=" + item.get("coupon_activity_id").getAsString());
            data.addProperty("buy_tkl", "￥" + CipherUtil.hmac("tkl", id).substring(0, 11) + "￥");
            return data;
        });
    }

    /** The item's page (its buy and coupon links): title, prices and coupon. */
    private JsonElement page(Call call) throws Server.Refused {
        JsonObject item = item(call, find(call));
        call.rawReply("text/html; charset=utf-8", ("<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + item.get("title").getAsString() + "</title></head><body><img src=\"" + item.get("main_image").getAsString()
                + "\" width=\"200\"><h3>" + item.get("title").getAsString() + "</h3><p>券后价 ￥" + item.get("price_last_coupon").getAsString()
                + "　原价 ￥" + item.get("price").getAsString() + "　优惠券 ￥" + item.get("coupon_price").getAsString()
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        return null;
    }

    /** The item named by good_item_id, else the item whose id the parameter or url holds. */
    private JsonObject find(Call call) throws Server.Refused {
        String named = call.param("good_item_id") + " " + call.param("url") + " " + call.param("id");
        for (JsonObject item : items) {
            if (item.get("good_item_id").getAsString().equals(call.param("good_item_id"))) {
                return item;
            }
        }
        for (JsonObject item : items) {
            if (named.contains(item.get("good_item_id").getAsString())) {
                return item;
            }
        }
        throw new Server.Refused("没有找到该商品");
    }

    private List<JsonObject> search(Call call) {
        String keyword = call.param("keyword").trim().toLowerCase(Locale.ROOT);
        String category = call.param("category_id");
        boolean tmall = call.param("good_istmall").equals("1") || call.param("is_tmall").equals("1");
        boolean coupon = call.param("has_coupon").equals("1") || call.param("with_coupon").equals("true");
        double lowAfter = call.doubleParam("price_last_coupon_start", 0);
        double highAfter = call.doubleParam("price_last_coupon_end", Double.MAX_VALUE);
        double low = call.doubleParam("start_price", 0);
        double high = call.doubleParam("end_price", Double.MAX_VALUE);
        List<JsonObject> found = items.stream().filter(item -> matches(item, keyword)
                && (category.length() == 0 || category.equals("0") || category.equals(item.get("category_id").getAsString()))
                && (!tmall || item.get("good_istmall").getAsInt() == 1)
                && (!coupon || item.get("coupon_price").getAsDouble() > 0) && flagged(call, item, "good_isself", "good_iscollage", "is_hot")
                && afterCoupon(item) >= lowAfter && afterCoupon(item) <= highAfter
                && price(item) >= low && price(item) <= high).collect(Collectors.toList());
        if (keyword.length() > 0 && !found.isEmpty()) {
            searches.merge(keyword, 1, Integer::sum);
        }
        Comparator<JsonObject> order = order(call);
        if (order != null) {
            found.sort(order);
        }
        return found;
    }

    /** Whether the item has each of the fields that the call asks for as "1" (JD's 自营, 拼购, 精选). */
    private static boolean flagged(Call call, JsonObject item, String... fields) {
        for (String field : fields) {
            if (call.param(field).equals("1") && item.get(field).getAsInt() != 1) {
                return false;
            }
        }
        return true;
    }

    /** Every word of the keyword is in the item's title, brand, shop or category; or the keyword holds its id. */
    private boolean matches(JsonObject item, String keyword) {
        String text = (item.get("good_title").getAsString() + " " + item.get("brand").getAsString() + " "
                + item.get("shop_name").getAsString() + " " + categoryName(item)).toLowerCase(Locale.ROOT);
        if (keyword.contains(item.get("good_item_id").getAsString())) {
            return true;
        }
        for (String word : keyword.split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private String categoryName(JsonObject item) {
        for (JsonElement category : categories) {
            if (category.getAsJsonObject().get("id").equals(item.get("category_id"))) {
                return category.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /**
     * orderby (create_time, good_price, good_ratio, good_price_last_coupon, good_moth_amount, price) with desc=desc|asc;
     * super search sort (the tab's position): 1 price after coupon up, 2 sales, 3 commission; pdd sort_type: 1/2 commission up/down,
     * 3/4 price, 5/6 sales, 7/8 coupon, 9/10 price after coupon. Otherwise the file's order.
     */
    private static Comparator<JsonObject> order(Call call) {
        String by = call.param("orderby");
        if (by.length() > 0) {
            Comparator<JsonObject> c = by.equals("create_time") ? Comparator.comparing((JsonObject i) -> i.get("create_time").getAsString())
                    : by(by.equals("price") ? "good_price" : by);
            return call.param("desc").equals("asc") ? c : c.reversed();
        }
        switch (call.param("sort")) {
            case "1": return by("good_price_last_coupon");
            case "2": return by("good_moth_amount").reversed();
            case "3": return by("good_ratio").reversed();
        }
        String[] fields = {"good_ratio", "good_price", "good_moth_amount", "coupon_price", "good_price_last_coupon"};
        int type = call.intParam("sort_type", 0);
        if (type >= 1 && type <= 10) {
            Comparator<JsonObject> c = by(fields[(type - 1) / 2]);
            return type % 2 == 1 ? c : c.reversed();
        }
        return null;
    }

    private static Comparator<JsonObject> by(String field) {
        return Comparator.comparingDouble(item -> field.equals("good_price_last_coupon") ? afterCoupon(item) : item.get(field).getAsDouble());
    }

    private static double price(JsonObject item) {
        return item.get("good_price").getAsDouble();
    }

    private static double afterCoupon(JsonObject item) {
        return Math.round((price(item) - item.get("coupon_price").getAsDouble()) * 100) / 100.0;
    }

    private static JsonArray page(Call call, List<JsonObject> found, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            page.add(item(call, found.get(i)));
        }
        return page;
    }

    /** An item as the app reads it: the file's fields, the price after coupon, commission, links and its comments. */
    static JsonObject item(Call call, JsonObject item) {
        JsonObject out = item.deepCopy();
        String id = item.get("good_item_id").getAsString();
        double after = afterCoupon(item);
        out.addProperty("good_price_last_coupon", after);
        out.addProperty("price_last_coupon", after);
        out.addProperty("price", price(item));
        out.addProperty("title", item.get("good_title").getAsString());
        out.addProperty("moth_amount", item.get("good_moth_amount").getAsInt());
        out.addProperty("buy_brokerage", Math.round(after * item.get("good_ratio").getAsDouble()) / 100.0);
        out.addProperty("good_main_image", call.host + "/img/" + id + ".png");
        out.addProperty("main_image", call.host + "/img/" + id + ".png");
        out.addProperty("shop_icon_url", call.host + "/img/shop_" + item.get("brand").getAsString().hashCode() + ".png");
        out.addProperty("coupon_url", item.get("coupon_price").getAsDouble() > 0 ? call.host + "/web/coupon.html?id=" + id : "");
        out.add("good_comment", call.server.comments.goodComment(call, id));
        out.addProperty("url", call.host + "/web/buy.html?id=" + id);
        return out;
    }
}
