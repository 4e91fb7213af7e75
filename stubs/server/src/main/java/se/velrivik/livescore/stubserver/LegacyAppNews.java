package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The app's news on the legacy API as remote/requests/AppNewsRequest reads them (JSON, GET
 * /iphone_apps/{app id}/news): one {app_news_item: {id, headline, html, created_at, updated_at, status}}
 * a news item of the data set's "app-news" feature (its title as headline, its page as html, its
 * time in epoch milliseconds), in the data set's order.
 */
final class LegacyAppNews {

    private final Store store;

    LegacyAppNews(Store store) {
        this.store = store;
    }

    static boolean serves(String path) {
        return path.matches("/iphone_apps/\\d+/news");
    }

    Main.Reply news() {
        List<Object> items = new ArrayList<>();
        for (JsonNode n : store.remoteFeatures.path("app-news")) {
            long at = Instant.parse(n.get("created_at").asText()).toEpochMilli();
            items.add(map("app_news_item", map("id", n.get("id").asLong(), "headline", n.get("title").asText(),
                    "html", n.path("content_url").asText(), "created_at", at, "updated_at", at, "status", true)));
        }
        return Main.Reply.json(items);
    }
}
