/* Part of the stand-in for the app's server (stubs/server): start config, app version, images. */
package com.ralsatra.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * data/config.json: the splash image, the main screen's five tabs and the newest app version,
 * with its links made absolute. /img/NAME.png is a plain placeholder image, one colour per name.
 */
public class ConfigRoutes implements Routes {
    private JsonObject config;

    @Override
    public void register(Server server) {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(server.dataDir, "config.json").toPath()), StandardCharsets.UTF_8)) {
            config = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("config.json", e);
        }
        server.add("/v1/app/config/getSplash", call -> call.links(config.get("splash")));
        server.add("/v1/app/config/getVersion", call -> call.links(config.get("version")));
        server.add("/v1/app/config/getStartup", call -> {
            JsonObject data = new JsonObject();
            data.add("tabs", call.links(config.get("tabs")));
            return data;
        });
        System.setProperty("java.awt.headless", "true");
        server.add("/img/", ConfigRoutes::image);
    }

    /** A 200×200 PNG in one colour taken from the path. */
    static JsonElement image(Call call) throws Exception {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((call.path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        call.rawReply("image/png", png.toByteArray());
        return null;
    }
}
