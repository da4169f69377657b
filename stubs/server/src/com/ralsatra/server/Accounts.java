/* Part of the stand-in for the app's server (stubs/server): the accounts, kept in memory. */
package com.ralsatra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lormemex.zsq.net.CipherUtil;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts by phone, login tokens and SMS codes. The codes are made here and printed instead of
 * being sent. data/accounts.json holds the accounts that exist from the start.
 */
public class Accounts {
    /** An account: the user object the app stores (LoginState) and the password's hash. */
    public static class Account {
        public final JsonObject user = new JsonObject();
        String passwordHash;
        public double balance;

        public String phone() {
            return user.get("phone").getAsString();
        }
    }

    private final Map<String, Account> byPhone = new ConcurrentHashMap<>();
    private final Map<String, Account> byToken = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts() {
        File file = new File(System.getProperty("server.data", "stubs/server/data"), "accounts.json");
        try (Reader in = new FileReader(file)) {
            JsonArray list = new JsonParser().parse(in).getAsJsonArray();
            for (JsonElement e : list) {
                JsonObject seed = e.getAsJsonObject();
                Account account = create(seed.get("phone").getAsString(), seed.get("password").getAsString());
                for (Map.Entry<String, JsonElement> field : seed.entrySet()) {
                    if (!field.getKey().equals("password")) {
                        account.user.add(field.getKey(), field.getValue());
                    }
                }
                account.balance = seed.has("balance") ? seed.get("balance").getAsDouble() : 0;
            }
        } catch (Exception e) {
            throw new IllegalStateException("accounts: " + file, e);
        }
    }

    private static String hash(String password) {
        return CipherUtil.hmac("password", password);
    }

    /** A new account with a fresh user id and invite code. */
    synchronized Account create(String phone, String password) {
        Account account = new Account();
        String id = String.valueOf(10001 + byPhone.size());
        account.user.addProperty("user_id", id);
        account.user.addProperty("account", phone);
        account.user.addProperty("phone", phone);
        account.user.addProperty("nickname", phone);
        account.user.addProperty("invite_code", "R" + id);
        account.user.addProperty("settle_day", "25");
        account.user.addProperty("upgrade_notice", 1);
        account.user.addProperty("order_notice", 1);
        account.user.addProperty("fans_notice", 1);
        account.passwordHash = hash(password);
        byPhone.put(phone, account);
        return account;
    }

    public Account byPhone(String phone) {
        return byPhone.get(phone);
    }

    public Account byToken(String token) {
        return byToken.get(token);
    }

    public Account byInviteCode(String code) {
        for (Account account : byPhone.values()) {
            if (account.user.get("invite_code").getAsString().equalsIgnoreCase(code)) {
                return account;
            }
        }
        return null;
    }

    boolean passwordIs(Account account, String password) {
        return account.passwordHash.equals(hash(password));
    }

    void setPassword(Account account, String password) {
        account.passwordHash = hash(password);
    }

    /** A new token for the account; earlier tokens stay valid. */
    String login(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, account);
        return token;
    }

    /** Logs every token of the account out. */
    void logout(Account account) {
        byToken.values().removeIf(a -> a == account);
    }

    void remove(Account account) {
        logout(account);
        byPhone.remove(account.phone());
    }

    /** Makes a six-digit code for the phone and prints it instead of sending an SMS. */
    String sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** Whether code is the last one sent to phone; a right code is used up. */
    boolean useCode(String phone, String code) {
        return code.length() > 0 && codes.remove(phone, code);
    }
}
