package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.stream.Collectors;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The legacy API's player search as the search screen's players mode reads it (remote/requests
 * PlayersSearchRequest): {@code POST /search/players} with {"query": .., "request_metadata": {..}} answers
 * {"metadata": {"request_metadata": ..}, "hits": [..]}, one hit a player whose name matches (type "player",
 * object_id, name, club_team_id, nationality_id: the player's region), best matches first.
 */
final class LegacyPlayerSearch {

    private LegacyPlayerSearch() {
    }

    static Main.Reply search(Store store, Main.Call c) {
        JsonNode body = c.body();
        String query = body == null ? "" : body.path("query").asText();
        List<JsonNode> found = store.search(query, List.of("player")).getOrDefault("player", List.of());
        List<Object> hits = found.stream().map(p -> (Object) map("type", "player", "object_id", p.get("id").asLong(),
                "name", store.playerName(p), "club_team_id", p.get("team").asLong(), "nationality_id", p.get("region").asLong()))
                .collect(Collectors.toList());
        return Main.Reply.json(map("metadata", map("request_metadata", body == null ? map() : body.path("request_metadata")),
                "hits", hits));
    }
}
