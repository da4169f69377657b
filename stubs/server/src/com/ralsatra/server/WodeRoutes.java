/* Part of the stand-in for the app's server (stubs/server): the account area's wallet and avatar endpoints. */
package com.ralsatra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binding the Alipay account, withdrawals (taken from the balance, listed newest first by status:
 * 0 waiting, 1 paid, 2 refused), and avatar uploads (kept in
 * memory and served under /upload/). Accounts are the server's {@link Accounts}.
 */
public class WodeRoutes implements Routes {
    private final Map<String, List<JsonObject>> withdrawals = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    @Override
    public void register(Server server) {
        Accounts accounts = server.accounts;

        server.add("/v1/user/bindAlipay", call -> {
            Accounts.Account account = call.user();
            if (call.param("real_name").trim().isEmpty() || call.param("alipay_account").trim().length() < 6) {
                throw new Server.Refused("请填写姓名和支付宝账号");
            }
            if (!accounts.useCode(account.phone(), call.param("msgcode"))) {
                throw new Server.Refused("验证码错误");
            }
            account.user.addProperty("real_name", call.param("real_name").trim());
            account.user.addProperty("alipay_account", call.param("alipay_account").trim());
            call.message = "绑定成功";
            return AccountRoutes.user(account);
        });

        server.add("/v1/user/withdraw", call -> {
            Accounts.Account account = call.user();
            double amount = Math.round(call.doubleParam("amount", 0) * 100) / 100.0;
            String alipay = account.user.has("alipay_account") ? account.user.get("alipay_account").getAsString() : "";
            if (alipay.isEmpty()) {
                throw new Server.Refused("请先绑定支付宝");
            }
            synchronized (account) {
                if (amount <= 0 || amount > account.balance) {
                    throw new Server.Refused("提现金额不正确");
                }
                account.balance = Math.round((account.balance - amount) * 100) / 100.0;
            }
            JsonObject record = new JsonObject();
            List<JsonObject> list = withdrawals.computeIfAbsent(account.user.get("user_id").getAsString(), k -> new ArrayList<>());
            synchronized (list) {
                record.addProperty("id", list.size() + 1);
                record.addProperty("amount", String.format(Locale.ROOT, "%.2f", amount));
                record.addProperty("status", 0);
                record.addProperty("alipay_account", alipay);
                record.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
                list.add(0, record);
            }
            call.message = "提现申请已提交";
            return record;
        });

        // Page "page" (from 1) of 20, optionally of one status.
        server.add("/v1/user/withdrawList", call -> {
            List<JsonObject> list = withdrawals.getOrDefault(call.user().user.get("user_id").getAsString(), new ArrayList<>());
            String status = call.param("status");
            List<JsonObject> found = new ArrayList<>();
            synchronized (list) {
                for (JsonObject record : list) {
                    if (status.isEmpty() || record.get("status").getAsString().equals(status)) {
                        found.add(record);
                    }
                }
            }
            JsonArray page = new JsonArray();
            int from = (Math.max(1, call.intParam("page", 1)) - 1) * 20;
            for (int i = from; i < Math.min(found.size(), from + 20); i++) {
                page.add(found.get(i));
            }
            return page;
        });

        // A multipart upload; the first part's content is kept and its address is the reply's message.
        server.add("/v1/app/Upload/one", call -> {
            byte[] file = firstPart(call.body);
            if (file == null || file.length == 0) {
                throw new Server.Refused("上传图片失败");
            }
            String name = uploads.size() + 1 + ".png";
            uploads.put(name, file);
            call.message = call.host + "/upload/" + name;
            return null;
        });

        server.add("/upload/", call -> {
            byte[] file = uploads.get(call.path.substring("/upload/".length()));
            if (file == null) {
                throw new Server.Refused("没有这个文件");
            }
            call.rawReply("image/png", file);
            return null;
        });
    }

    /** The content of the first part of a multipart/form-data body. */
    static byte[] firstPart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (!text.startsWith("--") || lineEnd < 0) {
            return null;
        }
        String boundary = "\r\n" + text.substring(0, lineEnd);
        int start = text.indexOf("\r\n\r\n", lineEnd);
        int end = text.indexOf(boundary, start + 4);
        return start < 0 || end < 0 ? null : text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
