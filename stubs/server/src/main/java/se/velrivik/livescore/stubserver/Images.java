package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The image host that url_templates point at (base_url + a path with the id): one plain square
 * each, a team's badge in the team's main colour, everything else grey.
 */
final class Images {

    private static final Pattern TEAM = Pattern.compile("/images/(?:badges|backgrounds)/team/[a-z]+/(\\d+)\\.png");

    static Main.Reply serve(Store store, String path) {
        if (!path.endsWith(".png")) return null;
        Color color = new Color(0x9E9E9E);
        Matcher m = TEAM.matcher(path);
        if (m.matches()) {
            JsonNode team = store.teams.get(Long.parseLong(m.group(1)));
            if (team == null) return null;
            JsonNode c = team.get("main_color");
            color = new Color(c.get(0).asInt(), c.get(1).asInt(), c.get(2).asInt());
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Main.Reply(200, "image/png", out.toByteArray());
    }
}
