package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The discover stories as screens/discover/DiscoverService reads them (JSON, GET /discover_stories), made
 * from the data set: "Coming up" (popular) with a fixtures card of the next five matches and a match card
 * of the next one, and one story a popular team with a player card for each of its forwards. Each card
 * has an id, its "type" (fixtures, match, player) and a title, and its source in the API's field names.
 */
final class Discover {

    private final Store store;

    Discover(Store store) {
        this.store = store;
    }

    Main.Reply stories() {
        List<Object> stories = new ArrayList<>();
        List<JsonNode> next = store.sortedByKickoff(store.matches.values().stream()
                .filter(m -> "before".equals(store.status(m)))).stream().limit(5).collect(Collectors.toList());
        if (!next.isEmpty()) {
            List<Object> cards = new ArrayList<>();
            cards.add(map("id", 1, "type", "fixtures", "title", "Next matches", "source", next.stream()
                    .map(m -> map("id", m.get("id").asLong(), "home_team_id", m.get("home").asLong(),
                            "away_team_id", m.get("away").asLong()))
                    .collect(Collectors.toList())));
            JsonNode first = next.get(0);
            cards.add(map("id", 2, "type", "match", "title", "Match of the day", "source", match(first)));
            stories.add(map("id", 1, "title", "Coming up", "popular", true, "cards", cards));
        }
        for (JsonNode team : store.teams.values()) {
            if (!store.popularTeams.contains(team.get("id").asLong())) continue;
            List<Object> cards = store.squad(team.get("id").asLong()).stream()
                    .filter(p -> "forward".equals(p.path("position").asText()))
                    .map(p -> map("id", 100 + p.get("id").asLong(), "type", "player", "title", store.playerName(p),
                            "source", player(p)))
                    .collect(Collectors.toList());
            if (!cards.isEmpty()) {
                stories.add(map("id", 100 + team.get("id").asLong(), "title", team.get("name").asText(),
                        "popular", false, "cards", cards));
            }
        }
        return Main.Reply.json(stories);
    }

    private Map<String, Object> match(JsonNode m) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", m.get("id").asLong());
        out.put("team1_id", m.get("home").asLong());
        out.put("team2_id", m.get("away").asLong());
        out.put("tournament_id", store.tournaments.get(m.get("tournament").asLong()).path("season").path("id").asLong());
        out.put("unique_tournament_id", m.get("tournament").asLong());
        out.put("round", m.path("round").asInt());
        out.put("kickof_at", store.kickoff(m).toString());
        out.put("live_status", "Not started");
        out.put("red_card_counts", List.of(0, 0));
        out.put("status", true);
        return out;
    }

    private Map<String, Object> player(JsonNode p) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", p.get("id").asLong());
        out.put("name", store.playerName(p));
        out.put("full_name", store.playerName(p));
        out.put("first_name", p.path("first_name").asText());
        out.put("last_name", p.path("last_name").asText());
        out.put("position", p.path("position").asText());
        out.put("weight", p.path("weight").asInt());
        out.put("height", p.path("height").asInt());
        out.put("shirt_number", p.path("shirt").asInt());
        out.put("club_team_id", p.get("team").asLong());
        out.put("nationality_id", p.path("region").asLong());
        out.put("preferred_foot", p.path("preferred_foot").asText());
        return out;
    }
}
