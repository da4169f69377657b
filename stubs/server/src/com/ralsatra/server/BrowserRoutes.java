/* Part of the stand-in for the app's server (stubs/server): the browser and settings screens. */
package com.ralsatra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lormemex.zsq.net.CipherUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The settings' notice switches and WeChat binding, the agent grades a user may still grant
 * (Zaixianshengji, data/agents.json), and the app's web pages (data/web) that the browser opens.
 */
public class BrowserRoutes implements Routes {
    static final String[] NOTICES = {"upgrade_notice", "order_notice", "fans_notice"};

    @Override
    public void register(Server server) {
        // The switches as they stand; a switch sent with its current value (0|1) is turned over.
        server.add("/v1/user/notice", call -> {
            Accounts.Account account = call.user();
            for (String notice : NOTICES) {
                if (call.param(notice).length() > 0) {
                    account.user.addProperty(notice, call.param(notice).equals("1") ? 0 : 1);
                    call.message = "设置成功";
                }
            }
            return AccountRoutes.user(account);
        });

        // The WeChat account that authorised the app (its auth code) bound to the user.
        server.add("/v1/user/bindWechat", call -> {
            Accounts.Account account = call.user();
            if (call.param("code").length() == 0) {
                throw new Server.Refused("微信授权失败");
            }
            account.user.addProperty("openid", "wx" + CipherUtil.hmac("openid", call.param("code")).substring(0, 26));
            call.message = "绑定成功";
            return AccountRoutes.user(account);
        });

        // The grades: [{agent_grade_id, name, give_num, buy_num}], the counts left to the caller (0 when none).
        JsonObject agents;
        try {
            agents = new JsonParser().parse(new String(Files.readAllBytes(new File(server.dataDir, "agents.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("agents.json", e);
        }
        server.add("/v1/user/getAgentList", call -> {
            JsonObject quotas = agents.getAsJsonObject("quotas").getAsJsonObject(call.user().phone());
            JsonArray list = new JsonArray();
            for (JsonElement grade : agents.getAsJsonArray("grades")) {
                JsonObject row = grade.getAsJsonObject().deepCopy();
                JsonObject quota = quotas == null ? null : quotas.getAsJsonObject(row.get("agent_grade_id").getAsString());
                row.addProperty("give_num", quota == null ? 0 : quota.get("give_num").getAsInt());
                row.addProperty("buy_num", quota == null ? 0 : quota.get("buy_num").getAsInt());
                list.add(row);
            }
            return list;
        });

        server.add("/web/", call -> {
            String name = call.path.substring("/web/".length());
            File page = new File(new File(server.dataDir, "web"), name.endsWith(".html") ? name : name + ".html");
            if (name.contains("..") || !page.isFile()) {
                throw new Server.Refused("没有这个页面: " + name);
            }
            call.rawReply("text/html; charset=utf-8", Files.readAllBytes(page.toPath()));
            return null;
        });
    }
}
