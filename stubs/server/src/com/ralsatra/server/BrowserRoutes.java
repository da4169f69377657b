/* Part of the stand-in for the app's server (stubs/server): the browser and settings screens. */
package com.ralsatra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lormemex.zsq.net.CipherUtil;

import java.io.File;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The settings' notice switches and WeChat binding, the agent grades a user may still grant
 * (Zaixianshengji, data/agents.json), the VIP tab's upgrade page from the account's agent_grade_id, the app's web pages
 * and media (data/web) that the browser and players open, and the app's downloads (data/app).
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

        // The VIP tab's page: the grade of the token's account and the grades above it, with the bridge's account links.
        server.add("/web/upgrade.html", call -> {
            Accounts.Account account = server.accounts.byToken(call.param("token"));
            if (account == null) {
                throw new Server.Refused("请先登录");
            }
            JsonArray grades = agents.getAsJsonArray("grades");
            int at = -1;
            for (int i = 0; i < grades.size(); i++) {
                if (grades.get(i).getAsJsonObject().get("agent_grade_id").equals(account.user.get("agent_grade_id"))) {
                    at = i;
                }
            }
            StringBuilder above = new StringBuilder();
            for (int i = at + 1; i < grades.size(); i++) {
                above.append("<li>").append(grades.get(i).getAsJsonObject().get("name").getAsString()).append("</li>");
            }
            String name = at < 0 ? "普通会员" : grades.get(at).getAsJsonObject().get("name").getAsString();
            call.rawReply("text/html; charset=utf-8", ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>会员升级</title></head>\n<body><h2>当前等级：" + name + "</h2><h3>可升级为</h3><ul>"
                    + (above.length() == 0 ? "<li>已是最高等级</li>" : above) + "</ul>\n"
                    + "<p><a href=\"javascript:myjp.wode()\">修改资料</a>　<a href=\"javascript:myjp.wodetixian()\">余额提现</a></p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            return null;
        });

        // The app's pages (a name without extension is NAME.html) and the media files that data names.
        server.add("/web/", call -> {
            String name = call.path.substring("/web/".length());
            return file(call, new File(new File(server.dataDir, "web"), name.contains(".") ? name : name + ".html"));
        });
        server.add("/app/", call -> file(call, new File(new File(server.dataDir, "app"), call.path.substring("/app/".length()))));
    }

    /** Sends a file under the data folder, typed by its name; 404 when there is none. */
    static JsonElement file(Call call, File file) throws Exception {
        if (call.path.contains("..") || !file.isFile()) {
            call.status = 404;
            call.rawReply("text/plain; charset=utf-8", ("没有这个页面: " + file.getName()).getBytes(StandardCharsets.UTF_8));
            return null;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        call.rawReply(type == null ? "application/octet-stream" : type.equals("text/html") ? "text/html; charset=utf-8" : type,
                Files.readAllBytes(file.toPath()));
        return null;
    }
}
