/* Part of the stand-in for the app's server (stubs/server): the account endpoints. */
package com.ralsatra.server;

import com.google.gson.JsonObject;

/**
 * SMS codes, register, login, the user, password change and reset, profile, unbinding, invite codes,
 * cancelling. Parameters come as query, JSON or form fields; a login replies {"token","user"}.
 */
public class AccountRoutes implements Routes {

    @Override
    public void register(Server server) {
        Accounts accounts = server.accounts;

        // type 1: a registration, to a new phone; 2 and 3: a reset or a check, to a registered one.
        server.add("/v1/user/sendSms", call -> {
            String phone = call.param("phone");
            if (phone.length() != 11) {
                throw new Server.Refused("手机号码不正确");
            }
            if (call.param("type").equals("1") && accounts.byPhone(phone) != null) {
                throw new Server.Refused("该手机号已注册");
            }
            if ((call.param("type").equals("2") || call.param("type").equals("3")) && accounts.byPhone(phone) == null) {
                throw new Server.Refused("该手机号未注册");
            }
            accounts.sendCode(phone);
            call.message = "验证码已发送";
            return null;
        });

        server.add("/v1/user/register", call -> {
            String phone = call.param("phone");
            String inviteCode = call.param("invite_code");
            Accounts.Account inviter = accounts.byInviteCode(inviteCode);
            if (phone.length() != 11) {
                throw new Server.Refused("手机号码不正确");
            }
            if (accounts.byPhone(phone) != null) {
                throw new Server.Refused("该手机号已注册");
            }
            if (inviteCode.length() > 0 && inviter == null) {
                throw new Server.Refused("邀请码无效");
            }
            checkPassword(call.param("password"));
            checkCode(accounts, phone, call);
            Accounts.Account account = accounts.create(phone, call.param("password"));
            if (inviter != null) {
                account.user.add("inviter_id", inviter.user.get("user_id"));
            }
            return login(accounts, account);
        });

        server.add("/v1/user/login", call -> {
            Accounts.Account account = accounts.byPhone(call.param("phone"));
            if (account == null || !accounts.passwordIs(account, call.param("password"))) {
                throw new Server.Refused("账号或密码错误");
            }
            return login(accounts, account);
        });

        server.add("/v1/user/info", call -> {
            Accounts.Account account = call.user();
            JsonObject data = new JsonObject();
            data.add("user", user(account));
            JsonObject balance = new JsonObject();
            balance.addProperty("balance_cash", account.balance);
            data.add("balance", balance);
            return data;
        });

        server.add("/v1/user/resetPassword", call -> {
            String phone = call.param("phone");
            Accounts.Account account = accounts.byPhone(phone);
            if (account == null) {
                throw new Server.Refused("该手机号未注册");
            }
            checkPassword(call.param("password"));
            checkCode(accounts, phone, call);
            accounts.setPassword(account, call.param("password"));
            accounts.logout(account);
            call.message = "密码已重置";
            return null;
        });

        // The logged-in user's new password, proven by the old one or by an SMS code to the phone.
        server.add("/v1/user/changePassword", call -> {
            Accounts.Account account = call.user();
            checkPassword(call.param("password"));
            if (call.param("old_password").length() > 0) {
                if (!accounts.passwordIs(account, call.param("old_password"))) {
                    throw new Server.Refused("原密码错误");
                }
            } else {
                checkCode(accounts, account.phone(), call);
            }
            accounts.setPassword(account, call.param("password"));
            call.message = "密码已修改";
            return null;
        });

        // Profile fields; a new Alipay account or real name needs the SMS code.
        server.add("/v1/user/update", call -> {
            Accounts.Account account = call.user();
            boolean payee = changes(call, account, "alipay_account") || changes(call, account, "real_name");
            if (payee) {
                checkCode(accounts, account.phone(), call);
            }
            for (String field : new String[]{"nickname", "contact_way", "avatar", "real_name", "alipay_account"}) {
                if (call.json.has(field) || call.param(field).length() > 0) {
                    account.user.addProperty(field, call.param(field));
                }
            }
            call.message = "保存成功";
            return user(account);
        });

        server.add("/v1/user/unbind", call -> {
            Accounts.Account account = call.user();
            checkCode(accounts, account.phone(), call);
            String kind = call.param("kind");
            if (kind.equals("wechat")) {
                account.user.addProperty("openid", "");
            } else if (kind.equals("alipay")) {
                account.user.addProperty("alipay_account", "");
                account.user.addProperty("real_name", "");
            } else {
                throw new Server.Refused("未知的绑定");
            }
            call.message = "解绑成功";
            return user(account);
        });

        server.add("/v1/user/invite", call -> {
            Accounts.Account inviter = accounts.byInviteCode(call.param("code"));
            if (inviter == null) {
                throw new Server.Refused("请输入正确邀请码");
            }
            JsonObject data = new JsonObject();
            data.add("code", inviter.user.get("invite_code"));
            data.addProperty("avatar", inviter.user.has("avatar") ? call.link(inviter.user.get("avatar").getAsString()) : "");
            data.add("nickname", inviter.user.get("nickname"));
            return data;
        });

        server.add("/v1/user/cancel", call -> {
            Accounts.Account account = call.user();
            checkCode(accounts, account.phone(), call);
            accounts.remove(account);
            call.message = "账号已注销";
            return null;
        });
    }

    private static boolean changes(Call call, Accounts.Account account, String field) {
        String now = account.user.has(field) ? account.user.get(field).getAsString() : "";
        return (call.json.has(field) || call.param(field).length() > 0) && !call.param(field).equals(now);
    }

    private static void checkPassword(String password) throws Server.Refused {
        if (password.length() < 6) {
            throw new Server.Refused("密码至少6位");
        }
    }

    private static void checkCode(Accounts accounts, String phone, Call call) throws Server.Refused {
        if (!accounts.useCode(phone, call.param("msgcode"))) {
            throw new Server.Refused("验证码错误");
        }
    }

    private static JsonObject login(Accounts accounts, Accounts.Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("token", accounts.login(account));
        data.add("user", user(account));
        return data;
    }

    /** The user object with the balance as text. */
    static JsonObject user(Accounts.Account account) {
        JsonObject user = account.user.deepCopy();
        user.addProperty("balance", String.format("%.2f", account.balance));
        return user;
    }
}
