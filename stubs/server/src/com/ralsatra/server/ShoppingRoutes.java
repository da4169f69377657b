/* Part of the stand-in for the app's server (stubs/server): the users' shopping cards. */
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shopping cards (data/cards.json: the card types and how many of each a phone holds): a user's
 * list, and giving cards to another user by phone number.
 */
public class ShoppingRoutes implements Routes {
    final JsonArray types = new JsonArray();
    /** phone -> card id -> count. */
    final Map<String, Map<String, Integer>> holdings = new ConcurrentHashMap<>();

    @Override
    public void register(Server server) {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(server.dataDir, "cards.json").toPath()), StandardCharsets.UTF_8)) {
            JsonObject file = new JsonParser().parse(in).getAsJsonObject();
            types.addAll(file.getAsJsonArray("types"));
            for (Map.Entry<String, JsonElement> phone : file.getAsJsonObject("holdings").entrySet()) {
                for (Map.Entry<String, JsonElement> card : phone.getValue().getAsJsonObject().entrySet()) {
                    held(phone.getKey()).put(card.getKey(), card.getValue().getAsInt());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cards.json", e);
        }
        // The caller's cards: [{card_id, card_name, num}], every type, 0 for those not held.
        server.add("/v1/user/getCardList", call -> {
            Map<String, Integer> mine = held(call.user().phone());
            JsonArray list = new JsonArray();
            for (JsonElement type : types) {
                JsonObject card = type.getAsJsonObject().deepCopy();
                card.addProperty("num", mine.getOrDefault(card.get("card_id").getAsString(), 0));
                list.add(card);
            }
            return list;
        });
        // Gives num cards of card_id to the user with that phone.
        server.add("/v1/user/giveCard", call -> {
            String from = call.user().phone();
            String to = call.param("phone");
            String card = call.param("card_id");
            int num = call.intParam("num", 0);
            if (!known(card)) {
                throw new Server.Refused("购物卡类型不正确");
            }
            if (server.accounts.byPhone(to) == null) {
                throw new Server.Refused("该手机号还没有注册");
            }
            if (to.equals(from)) {
                throw new Server.Refused("不能赠送给自己");
            }
            synchronized (holdings) {
                Map<String, Integer> mine = held(from);
                if (num <= 0 || mine.getOrDefault(card, 0) < num) {
                    throw new Server.Refused("购物卡数量不足");
                }
                mine.merge(card, -num, Integer::sum);
                held(to).merge(card, num, Integer::sum);
            }
            call.message = "赠送成功";
            return null;
        });
    }

    Map<String, Integer> held(String phone) {
        return holdings.computeIfAbsent(phone, p -> new ConcurrentHashMap<>());
    }

    boolean known(String card) {
        for (JsonElement type : types) {
            if (type.getAsJsonObject().get("card_id").getAsString().equals(card)) {
                return true;
            }
        }
        return false;
    }
}
