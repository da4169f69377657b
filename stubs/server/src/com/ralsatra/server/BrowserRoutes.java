/* Part of the stand-in for the app's server (stubs/server): the browser and settings screens. */
package com.ralsatra.server;

import com.lormemex.zsq.net.CipherUtil;

import java.io.File;
import java.nio.file.Files;

/**
 * The settings' notice switches and WeChat binding, and the app's web pages (data/web) that the
 * browser opens.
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
