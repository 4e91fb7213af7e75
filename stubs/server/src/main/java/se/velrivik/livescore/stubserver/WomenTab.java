package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The women's tab's storage (nike_tab/Backend.kt getNikeFeed, JSON): {@code GET /cards.json} answers
 * {config: {image_base_url, tags}, cards: [...]} from the data set's "women_tab". Each card's created_at
 * is its day (relative to today, UTC) and time, so a card of a later day is not published yet (the app
 * hides it); a single_match card's body names the match's league, round and teams; an entity_list card
 * lists its tournament's teams in standings order with their points; a lineup card lists the starting
 * eleven (the first eleven of the squad, as the match lineups) of one side of its match.
 */
final class WomenTab {

    private final Store store;

    WomenTab(Store store) {
        this.store = store;
    }

    Main.Reply feed(String imageBaseUrl) {
        JsonNode tab = store.womenTab;
        List<Object> cards = new ArrayList<>();
        for (JsonNode c : tab.get("cards")) cards.add(card(c));
        return Main.Reply.json(map("config", map("image_base_url", imageBaseUrl, "tags", tab.get("tags")),
                "cards", cards));
    }

    private Map<String, Object> card(JsonNode c) {
        String type = c.get("type").asText();
        Map<String, Object> out = map("id", c.get("id").asLong(), "type", type, "tags", c.get("tags"),
                "title", c.get("title").asText(), "featured", c.get("featured").asBoolean(),
                "created_at", store.at(c.get("day").asLong(), c.get("time").asText()).toString());
        switch (type) {
            case "single_match": {
                JsonNode m = store.matches.get(c.get("match").asLong());
                out.put("match_id", m.get("id").asLong());
                out.put("body", store.tournaments.get(m.get("tournament").asLong()).get("name").asText() + ", round "
                        + m.get("round").asInt() + ": " + teamName(m.get("home").asLong()) + " - "
                        + teamName(m.get("away").asLong()));
                break;
            }
            case "entity_list": {
                List<Object> entities = new ArrayList<>();
                int place = 0;
                for (Store.Row r : store.standings(c.get("tournament").asLong())) {
                    entities.add(entity("team", r.team, ++place + ". " + teamName(r.team) + ", " + r.points() + " pts"));
                }
                out.put("entities", entities);
                break;
            }
            case "lineup": {
                JsonNode m = store.matches.get(c.get("match").asLong());
                List<JsonNode> squad = store.squad(m.get(c.get("side").asText()).asLong());
                List<Object> entities = new ArrayList<>();
                for (JsonNode p : squad.subList(0, Math.min(11, squad.size()))) {
                    entities.add(entity("player", p.get("id").asLong(), store.playerName(p)));
                }
                out.put("entities", entities);
                break;
            }
            case "article":
                out.put("sub_title", c.get("sub_title").asText());
                out.put("image_url", c.get("image").asText());
                out.put("body", c.get("body").asText());
                out.put("action", c.get("action"));
                break;
            default:
                throw new IllegalStateException("card type " + type);
        }
        return out;
    }

    private String teamName(long id) {
        return store.teams.get(id).get("name").asText();
    }

    /** An EntityWrapper: the entity by type and id, its description and the follow action. */
    private static Map<String, Object> entity(String type, long id, String description) {
        return map("entity", map("type", type, "id", id), "description", description, "action", Map.of());
    }
}
