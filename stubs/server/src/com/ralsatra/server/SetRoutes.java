/* Part of the stand-in for the app's server (stubs/server): the endpoints of the other version's screens. */
package com.ralsatra.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lormemex.zsq.net.CipherUtil;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The /Api/&lt;Controller&gt;/&lt;action&gt;[.html] endpoints of com.ralsatra.activity and its fragments (any case), answering
 * {status (1 = done), msg, data}: sign-in, registration and passwords on the server's accounts (the user's "key" is a login
 * token), the items of data/products.json in the screens' product form, and what data/set.json adds (home banners, the
 * five model tiles, the lists an item is on, hot figures, help and messages). Shares, withdrawals and published articles
 * are kept while the server runs; orders come from the affiliate network, which the stand-in has none of (the lists stay empty).
 * The short links (/s/CODE) and item videos (/video/ID.mp4) that the product form names are served too.
 */
public class SetRoutes implements Routes {

    private static final int PAGE = 10;
    private static final String[] CONTROLLERS = {"versions", "Login", "My", "statement", "Details", "Product", "Hotstyle", "choiceness", "Help"};

    private interface Handler {
        Object handle(Call call) throws Server.Refused;
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<JsonObject> items = new ArrayList<>();
    private final List<Map<String, Object>> shares = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** Published articles, oldest first, and their pictures by name (served under /article/). */
    private final List<Map<String, Object>> articles = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, byte[]> pictures = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, String> verified = new HashMap<>();
    /** QQ / Taobao sign-ins (openid) bound to a phone. */
    private final Map<String, String> openIds = new HashMap<>();
    private Map<String, Object> set;
    private Accounts accounts;

    @Override
    public void register(Server server) {
        accounts = server.accounts;
        try (Reader products = reader(new File(server.dataDir, "products.json")); Reader extra = reader(new File(server.dataDir, "set.json"))) {
            for (JsonElement item : new JsonParser().parse(products).getAsJsonObject().getAsJsonArray("items")) {
                items.add(item.getAsJsonObject());
            }
            set = gson.fromJson(extra, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("products.json, set.json", e);
        }
        for (String controller : CONTROLLERS) {
            server.add("/Api/" + controller + "/", this::serve);
            server.add("/Api/" + controller.toLowerCase(Locale.ROOT) + "/", this::serve);
        }

        // The short links that shortLink hands out lead to their item's buy page; the items on the video list have a clip.
        server.add("/s/", call -> {
            String code = call.path.substring("/s/".length());
            JsonObject item = code.matches("[0-9a-z]{1,12}") ? item(Long.toString(Long.parseLong(code, 36))) : null;
            if (item == null) throw new Server.Refused("链接已失效");
            call.redirect(call.host + "/web/buy.html?id=" + id(item));
            return null;
        });
        server.add("/video/", call -> {
            JsonObject item = item(call.path.substring("/video/".length()).replaceFirst("\\.mp4$", ""));
            if (item == null || !listed("video").contains(item)) throw new Server.Refused("没有这个视频");
            return BrowserRoutes.file(call, new File(new File(server.dataDir, "web"), "item.mp4"));
        });

        route("versions/versions", call -> ok(links(call, map(set.get("version")), "url")));

        route("login/verifylogin", call -> {
            Accounts.Account account = accounts.byPhone(call.param("phone"));
            if (account == null || !accounts.passwordIs(account, call.param("pwd"))) return fail("账号或密码错误");
            return ok(user(account, accounts.login(account)));
        });
        route("login/third_party_login", call -> {
            if (call.param("openid").isEmpty()) return fail("授权失败");
            Accounts.Account account = accounts.byPhone(String.valueOf(openIds.get(call.param("openid"))));
            if (account == null && !call.param("phone").isEmpty()) {
                if (!accounts.useCode(call.param("phone"), call.param("code"))) return fail("验证码错误");
                account = accounts.byPhone(call.param("phone"));
                if (account == null) account = accounts.create(call.param("phone"), java.util.UUID.randomUUID().toString());
                openIds.put(call.param("openid"), account.phone());
            }
            return account == null ? ok(map("key", "")) : ok(user(account, accounts.login(account)));
        });
        route("login/send_register_verifycode", call -> accounts.byPhone(call.param("phone")) != null ? fail("该手机号已注册") : sendCode(call));
        route("login/phpone_register", call -> {
            String phone = call.param("phone");
            if (accounts.byPhone(phone) != null) return fail("该手机号已注册");
            if (call.param("pwd").isEmpty() || !call.param("pwd").equals(call.param("confirmpasswd"))) return fail("两次密码不一致");
            if (!accounts.useCode(phone, call.param("code"))) return fail("验证码错误");
            accounts.create(phone, call.param("pwd"));
            return done("注册成功");
        });
        route("login/sendverifycode", this::sendCode);
        route("login/find_password", call -> {
            if (accounts.byPhone(call.param("phone")) == null) return fail("该手机号未注册");
            if (!accounts.useCode(call.param("phone"), call.param("code"))) return fail("验证码错误");
            verified.put(call.param("phone"), "1");
            return done("验证成功");
        });
        route("login/find_passwords", call -> {
            Accounts.Account account = accounts.byPhone(call.param("phone"));
            if (account == null || !verified.containsKey(call.param("phone"))) return fail("请先验证手机号");
            if (!newPassword(account, call)) return fail("两次密码不一致");
            verified.remove(call.param("phone"));
            return done("密码修改成功");
        });
        route("my/change_password", call -> {
            Accounts.Account account = user(call);
            if (!account.phone().equals(call.param("phone")) || !accounts.useCode(call.param("phone"), call.param("code"))) return fail("验证码错误");
            return newPassword(account, call) ? done("密码修改成功") : fail("两次密码不一致");
        });
        route("my/setpersonal", call -> put(call, "nickname", call.param("name")));
        route("my/binding_zfb", call -> put(call, "alipay_account", call.param("aplipay")));
        route("my/relieve_zfb", call -> {
            user(call).user.remove("alipay_account");
            return done("已解绑");
        });
        route("my/getpersonal", call -> ok(user(user(call), call.param("key"))));
        route("my/look_promotion", call -> {
            JsonObject user = user(call).user;
            return ok(map("statu", user.has("pid_statu") ? user.get("pid_statu").getAsInt() : 0));
        });
        route("my/official_promotion", call -> {
            Accounts.Account account = user(call);
            if (call.param("name").isEmpty() || call.param("mobile").isEmpty()) return fail("请填写姓名和手机号");
            account.user.addProperty("pid_statu", 1);
            return done("申请已提交");
        });
        route("my/binding", call -> {
            Accounts.Account account = user(call);
            for (String field : new String[]{"access_token", "refresh_token", "expires_in", "taobao_user_id", "taobao_user_nick"}) {
                account.user.addProperty(field, call.param(field));
            }
            account.user.addProperty("oauth_time", String.valueOf(System.currentTimeMillis() / 1000));
            return done("绑定成功");
        });
        route("my/messagecount", call -> {
            user(call);
            return result(1, String.valueOf(((List<?>) set.get("messages")).size()), null);
        });
        route("my/message", call -> {
            user(call);
            return ok(set.get("messages"));
        });
        route("my/qquan", call -> ok(map("android", set.get("qq_key"))));

        route("statement/draw_money", call -> {
            Accounts.Account account = user(call);
            if (!account.user.has("alipay_account")) return fail("请先绑定支付宝");
            double money = call.doubleParam("money", 0);
            if (money <= 0 || money > account.balance) return fail("余额不足");
            account.balance -= money;
            return done("申请成功");
        });
        route("statement/statement", call -> {
            Accounts.Account account = user(call);
            Calendar month = Calendar.getInstance();
            String now = format("yyyy-MM", month.getTime());
            month.add(Calendar.MONTH, -1);
            return ok(map("forecast_amount", money(estimate(account, now)), "forecast_amounts", money(estimate(account, format("yyyy-MM", month.getTime())))));
        });
        route("statement/result", call -> {
            Accounts.Account account = user(call);
            Calendar day = Calendar.getInstance();
            if ("2".equals(call.param("date"))) day.add(Calendar.DATE, -1);
            String date = format("yyyy-MM-dd", day.getTime());
            long clicks = shares.stream().filter(s -> s.get("phone").equals(account.phone()) && s.get("time").toString().startsWith(date)).count();
            List<Map<String, Object>> paid = orders(account, date);
            double settled = paid.stream().filter(o -> (int) o.get("status") == 4).mapToDouble(o -> Double.parseDouble(o.get("effect_prediction").toString())).sum();
            return ok(map("click", String.valueOf(clicks), "fukuan", String.valueOf(paid.size()), "today", money(estimate(account, date)), "todays", money(settled)));
        });
        route("statement/order_details", call -> {
            String status = call.param("status");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> order : orders(user(call), "")) {
                if (status.isEmpty() || "5".equals(status) || status.equals(order.get("status").toString())) found.add(order);
            }
            return ok(page(found, call.intParam("start", 1)));
        });

        route("details/productdetails", call -> {
            JsonObject item = item(call.param("product_id"));
            return item == null ? fail("商品不存在") : ok(product(call, item));
        });
        route("details/similarity", call -> {
            JsonObject item = item(call.param("product_id"));
            if (item == null) return fail("商品不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject other : items) {
                if (other != item && other.get("category_id").equals(item.get("category_id"))) found.add(other);
            }
            return ok(products(call, page(found, call.intParam("start", 1))));
        });
        route("details/create_share", call -> {
            Accounts.Account account = user(call);
            JsonObject item = item(call.param("product_id"));
            if (item == null) return fail("商品不存在");
            shares.add(map("phone", account.phone(), "id", id(item), "time", format("yyyy-MM-dd HH:mm:ss", new Date())));
            Map<String, Object> share = product(call, item);
            for (int i = 1; i <= 2; i++) {
                share.put("item_img" + i, share.get("item_img" + i).toString().replaceFirst("^http:", ""));
            }
            share.put("goods_copywriting_contents", share.get("goods_copywriting_content"));
            share.put("datas", shortLink(call, item));
            return ok(share);
        });
        route("details/share_records", call -> {
            Accounts.Account account = user(call);
            List<JsonObject> found = new ArrayList<>();
            for (Map<String, Object> share : shares) {
                JsonObject item = item(share.get("id").toString());
                if (share.get("phone").equals(account.phone()) && !found.contains(item)) found.add(item);
            }
            return ok(products(call, page(found, call.intParam("start", 1))));
        });

        route("product/shangxin", call -> {
            List<JsonObject> found = new ArrayList<>(items);
            found.sort(Comparator.comparing((JsonObject item) -> item.get("create_time").getAsString()).reversed());
            return ok(products(call, page(found, call.intParam("p", 1))));
        });
        route("product/juhuasuan", call -> ok(products(call, page(listed("juhuasuan"), call.intParam("p", 1)))));
        route("product/recommend", call -> ok(products(call, page(listed("recommend"), call.intParam(call.param("start").isEmpty() ? "p" : "start", 1)))));
        route("product/video_shopping", call -> ok(products(call, page(listed("video"), call.intParam("p", 1)))));
        route("product/seckill_live", call -> ok(products(call, listed("seckill"))));
        route("product/seckill", call -> ok(products(call, listed("seckill"))));
        route("hotstyle/hotstylelist", call -> {
            int figure = Math.min(Math.max(call.intParam("state", 1), 1), 3) - 1;
            Map<String, List<Double>> hot = cast(set.get("hot"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : items) {
                if (hot.containsKey(id(item))) found.add(item);
            }
            found.sort(Comparator.comparingDouble((JsonObject item) -> hot.get(id(item)).get(figure)).reversed());
            return ok(products(call, page(found, call.intParam("start", 1))));
        });
        route("product/product_category", call -> {
            List<JsonObject> found = model(call.intParam("kengwei_type", 0));
            String banner = found.isEmpty() ? "" : call.host + "/img/" + id(found.get(0)) + "_2.png";
            return ok(map("lunbo_meihu", map("value", banner), "pro_list", products(call, page(found, call.intParam("start", 1)))));
        });
        route("product/product_category_title", call -> {
            List<Object> tiles = new ArrayList<>();
            for (Object model : (List<?>) set.get("models")) {
                Map<String, Object> tile = new LinkedHashMap<>(cast(model));
                List<String> img = new ArrayList<>();
                for (JsonObject item : model(((Number) tile.get("cid")).intValue())) img.add(call.host + "/img/" + id(item) + ".png");
                tile.put("cid", ((Number) tile.get("cid")).intValue());
                tile.put("img", img);
                tiles.add(tile);
            }
            return ok(tiles);
        });
        route("product/home_banner", call -> {
            List<Object> banners = new ArrayList<>();
            for (Object banner : (List<?>) set.get("banners")) banners.add(links(call, cast(banner), "value"));
            return ok(banners);
        });
        route("product/search", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : items) {
                if (!call.param("key").isEmpty() && item.get("good_title").getAsString().contains(call.param("key"))) found.add(item);
            }
            return ok(products(call, page(found, call.intParam("p", 1))));
        });
        // A published article (multipart: key, goods_link_url, coupon_link_url, copywriting, copyimg1.. as Base64 JPEG).
        // The stand-in reviews it at once: one on an item of the data passes (2), any other is refused (3).
        route("choiceness/release", call -> {
            Accounts.Account account = user(call);
            JsonObject item = null;
            for (JsonObject candidate : items) {
                if (call.param("goods_link_url").contains(id(candidate))) item = candidate;
            }
            String id = String.valueOf(articles.size() + 1);
            List<String> images = new ArrayList<>();
            for (int n = 1; call.parts.containsKey("copyimg" + n); n++) {
                pictures.put(id + "_" + n + ".jpg", java.util.Base64.getMimeDecoder().decode(call.param("copyimg" + n)));
                images.add("/article/" + id + "_" + n + ".jpg");
            }
            articles.add(map("id", id, "phone", account.phone(), "item", item == null ? "" : id(item), "images", images, "status", item == null ? "3" : "2",
                    "copywriting", call.param("copywriting"), "goods_link_url", call.param("goods_link_url"),
                    "coupon_link_url", call.param("coupon_link_url"), "time_create", format("yyyy-MM-dd HH:mm:ss", new Date())));
            return done("发布成功");
        });
        route("choiceness/choiceness", call -> ok(articles(call, article -> "2".equals(article.get("status")))));
        route("choiceness/choiceness_my", call -> {
            Accounts.Account account = user(call);
            return ok(articles(call, article -> account.phone().equals(article.get("phone")) && call.param("status").equals(article.get("status"))));
        });
        server.add("/article/", call -> {
            byte[] picture = pictures.get(call.path.substring("/article/".length()));
            if (picture == null) throw new Server.Refused("没有这个文件");
            call.rawReply("image/jpeg", picture);
            return null;
        });
        route("help/helplist", call -> {
            List<Object> found = new ArrayList<>();
            for (Object help : (List<?>) set.get("help")) {
                Map<String, Object> entry = cast(help);
                if (String.valueOf(((Number) entry.get("type")).intValue()).equals(call.param("type"))) found.add(entry);
            }
            return ok(page(found, call.intParam("start", 1)));
        });
    }

    private void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    private JsonElement serve(Call call) throws Exception {
        String name = call.path.replaceFirst("^/Api/", "").replaceFirst("\\.html$", "").toLowerCase(Locale.ROOT);
        Handler handler = routes.get(name);
        if (handler == null) throw new Server.Refused("没有这个接口: " + call.path);
        Object reply;
        try {
            reply = handler.handle(call);
        } catch (Server.Refused refused) {
            reply = fail(refused.getMessage());
        }
        call.rawReply("application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        return null;
    }

    private Map<String, Object> sendCode(Call call) {
        if (!call.param("phone").matches("1\\d{10}")) return fail("手机号码不正确");
        accounts.sendCode(call.param("phone"));
        return done("验证码已发送");
    }

    private boolean newPassword(Accounts.Account account, Call call) {
        if (call.param("pwd").isEmpty() || !call.param("pwd").equals(call.param("pwds"))) return false;
        accounts.setPassword(account, call.param("pwd"));
        return true;
    }

    private Map<String, Object> put(Call call, String field, String value) throws Server.Refused {
        Accounts.Account account = user(call);
        if (value.trim().isEmpty()) return fail("内容不能为空");
        account.user.addProperty(field, value);
        return done("保存成功");
    }

    /** The account whose login token is the call's "key". */
    private Accounts.Account user(Call call) throws Server.Refused {
        Accounts.Account account = accounts.byToken(call.param("key"));
        if (account == null) throw new Server.Refused("请先登录");
        return account;
    }

    /** The user record the screens keep: the account's fields under the names they read, and the key to send back. */
    private Map<String, Object> user(Accounts.Account account, String key) {
        JsonObject user = account.user;
        String alipay = text(user, "alipay_account");
        Map<String, Object> record = map("id", text(user, "user_id"), "mobile", account.phone(), "user_login", account.phone(), "user_nicename", text(user, "nickname"),
                "avatar", text(user, "avatar"), "aplipay", alipay, "users_balance", money(account.balance), "oauth_time", user.has("oauth_time") ? text(user, "oauth_time") : "0", "key", key);
        // A bound Alipay account has its Alipay user id (2088 and twelve digits), derived here from the account.
        record.put("alipay_userid", alipay.isEmpty() ? "" : String.format(Locale.US, "2088%012d", Long.parseLong(CipherUtil.hmac("alipay_userid", alipay).substring(0, 9), 16)));
        return record;
    }

    /** An item in the screens' product form. */
    private Map<String, Object> product(Call call, JsonObject item) {
        String id = id(item);
        double after = afterCoupon(item);
        double ratio = item.get("good_ratio").getAsDouble();
        Map<String, List<Double>> hot = cast(set.get("hot"));
        List<Double> figures = hot.getOrDefault(id, java.util.Arrays.asList(0d, 0d, 0d));
        String image = call.host + "/img/" + id + ".png";
        Map<String, Object> product = map("id", id, "goods_id", id, "product_id", id, "goods_taobao_title", item.get("good_title").getAsString(),
                "goods_short_title", item.get("good_title").getAsString(), "item_main_img", image, "item_img1", image,
                "item_img2", call.host + "/img/" + id + "_2.png", "orig_price", money(item.get("good_price").getAsDouble()),
                "coupon_price", money(item.get("coupon_price").getAsDouble()), "coupon", money(item.get("coupon_price").getAsDouble()),
                "voucher_price", money(after), "effect_sales", String.valueOf(item.get("good_moth_amount").getAsInt()),
                "commission_proportion", money(ratio), "brokerage", money(after * ratio / 100), "money_sum", money(after * ratio / 100),
                "hour2_coupon_increase", String.valueOf(figures.get(0).intValue()), "hour2_increase", String.valueOf(figures.get(1).intValue()),
                "hour24_increase", String.valueOf(figures.get(2).intValue()), "createtime", item.get("create_time").getAsString(),
                "goods_copywriting_content", item.get("good_title").getAsString() + "，券后仅" + money(after) + "元",
                "item_video_url", listed("video").contains(item) ? call.host + "/video/" + id + ".mp4" : "");
        product.put("url_shorts", shortLink(call, item).get("url_short"));
        return product;
    }

    /** A page (start) of the articles that pass, newest first, as the lists read them: the author, the item and the pictures' links. */
    private List<Map<String, Object>> articles(Call call, java.util.function.Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> article : articles) {
            if (which.test(article)) found.add(0, article);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> article : page(found, call.intParam("start", 1))) {
            Map<String, Object> shown = map(article);
            Map<String, Object> author = user(accounts.byPhone(shown.remove("phone").toString()), "");
            shown.put("user_id", author.get("id"));
            shown.put("user_nicename", author.get("user_nicename"));
            shown.put("avatar", call.link(author.get("avatar").toString()));
            List<?> images = (List<?>) shown.remove("images");
            for (int n = 1; n <= images.size(); n++) shown.put("copyimg" + n, call.link(images.get(n - 1).toString()));
            JsonObject item = item(shown.remove("item").toString());
            if (item != null) {
                Map<String, Object> product = product(call, item);
                shown.put("title", product.get("goods_short_title"));
                shown.put("orige_price", product.get("orig_price"));
                shown.put("voucher_price", product.get("voucher_price"));
                shown.put("commission_proportion", product.get("commission_proportion"));
                shown.put("coupon_remain_count", item.get("coupon_remain_count").getAsInt());
                Map<String, Object> link = shortLink(call, item);
                shown.put("datas", map("url_short", link.get("url_short"), "tkl", link.get("tkl")));
            }
            out.add(shown);
        }
        return out;
    }

    private List<Map<String, Object>> products(Call call, List<JsonObject> page) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject item : page) out.add(product(call, item));
        return out;
    }

    private Map<String, Object> shortLink(Call call, JsonObject item) {
        String code = Long.toString(Long.parseLong(id(item)), 36);
        return map("code", code, "url_short", call.host + "/s/" + code, "tkl", "￥" + code + "￥");
    }

    private List<JsonObject> listed(String list) {
        List<?> ids = (List<?>) set.get(list);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (ids.contains(id(item))) found.add(item);
        }
        return found;
    }

    /** The items of a model tile: those of its category. */
    private List<JsonObject> model(int cid) {
        List<JsonObject> found = new ArrayList<>();
        for (Object tile : (List<?>) set.get("models")) {
            Map<String, Object> model = cast(tile);
            if (((Number) model.get("cid")).intValue() == cid) {
                for (JsonObject item : items) {
                    if (item.get("category_id").getAsString().equals(model.get("category_id"))) found.add(item);
                }
            }
        }
        return found;
    }

    private JsonObject item(String id) {
        for (JsonObject item : items) {
            if (id(item).equals(id)) return item;
        }
        return null;
    }

    private List<Map<String, Object>> orders(Accounts.Account account, String datePrefix) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (order.get("phone").equals(account.phone()) && order.get("create_time").toString().startsWith(datePrefix)) found.add(order);
        }
        return found;
    }

    private double estimate(Accounts.Account account, String datePrefix) {
        double sum = 0;
        for (Map<String, Object> order : orders(account, datePrefix)) {
            if ((int) order.get("status") != 3) sum += Double.parseDouble(order.get("effect_prediction").toString());
        }
        return sum;
    }

    private static Map<String, Object> links(Call call, Map<String, Object> record, String field) {
        Map<String, Object> copy = new LinkedHashMap<>(record);
        copy.put(field, call.link(copy.get(field).toString()));
        return copy;
    }

    private static String id(JsonObject item) {
        return item.get("good_item_id").getAsString();
    }

    private static double afterCoupon(JsonObject item) {
        return Math.max(0, item.get("good_price").getAsDouble() - item.get("coupon_price").getAsDouble());
    }

    private static <T> List<T> page(List<T> list, int page) {
        int from = Math.min(list.size(), (Math.max(page, 1) - 1) * PAGE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    private static Reader reader(File file) throws Exception {
        return new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        if (keysAndValues.length == 1) return new LinkedHashMap<>(cast(keysAndValues[0]));
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return result(1, "成功", data);
    }

    private static Map<String, Object> done(String msg) {
        return result(1, msg, null);
    }

    private static Map<String, Object> fail(String msg) {
        return result(0, msg, null);
    }

    private static Map<String, Object> result(int status, String msg, Object data) {
        Map<String, Object> m = map("status", status, "msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
