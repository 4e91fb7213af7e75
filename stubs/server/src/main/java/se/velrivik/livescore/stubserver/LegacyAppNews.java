package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The legacy API's app news (remote/requests/AppNewsRequest, JSON, GET {@code /iphone_apps/{id}/news}):
 * the data set's app news (the "app-news" remote feature's items), each as
 * {app_news_item: {id, headline (its title), html (its page), created_at, updated_at (its creation),
 * status}}.
 */
final class LegacyAppNews {

    private static final Pattern PATH = Pattern.compile("/iphone_apps/\\d+/news");

    private final Store store;

    LegacyAppNews(Store store) {
        this.store = store;
    }

    static boolean serves(String path) {
        return PATH.matcher(path).matches();
    }

    Main.Reply route(Main.Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonNode item : store.remoteFeatures.path("app-news")) {
            String created = item.path("created_at").asText();
            out.add(map("app_news_item", map("id", item.get("id").asLong(), "headline", item.path("title").asText(),
                    "html", item.path("content_url").asText(), "created_at", created, "updated_at", created, "status", true)));
        }
        return Main.Reply.json(out);
    }
}
