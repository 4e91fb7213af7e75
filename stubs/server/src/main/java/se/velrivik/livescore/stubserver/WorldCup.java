package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The World Cup of the data set (key "world_cup": the competition, its groups, its national teams and its group
 * matches), as the World Cup page (activities/WorldCupFragment through WorldCupRepository) reads it from the legacy
 * API: the competition among {@code /unique_tournaments}, each group as one of its stages among {@code /tournaments}
 * (addon_name the group's name), the teams among {@code /teams}; {@code GET /matches?unique_tournament_id=16} its
 * matches in the legacy list form (tournament_id the match's group), {@code GET /unique_tournaments/16/league_tables}
 * one table per group, computed from the group's played matches as the leagues' tables are.
 */
final class WorldCup {

    private final Store store;
    private final LegacyMatchList legacyMatchList;
    private final JsonNode data;
    private final Map<Long, JsonNode> teams = new LinkedHashMap<>();

    WorldCup(Store store, LegacyMatchList legacyMatchList) {
        this.store = store;
        this.legacyMatchList = legacyMatchList;
        this.data = store.worldCup;
        data.get("teams").forEach(t -> teams.put(t.get("id").asLong(), t));
    }

    private long id() {
        return data.get("id").asLong();
    }

    boolean serves(Main.Call c) {
        return c.path().equals("/matches") && String.valueOf(id()).equals(c.q("unique_tournament_id"))
                || c.path().equals("/unique_tournaments/" + id() + "/league_tables");
    }

    Main.Reply route(Main.Call c) {
        if (c.path().equals("/matches")) {
            return Main.Reply.json(matches(m -> true).stream().map(m -> {
                Map<String, Object> out = legacyMatchList.match(m);
                out.put("unique_tournament_id", id());
                out.put("tournament_id", m.get("group").asLong());
                return out;
            }).collect(Collectors.toList()));
        }
        List<Object> tables = new ArrayList<>();
        for (JsonNode group : data.get("groups")) {
            long groupId = group.get("id").asLong();
            List<Object> entries = new ArrayList<>();
            int position = 0;
            for (Store.Row r : store.standings(matches(m -> m.get("group").asLong() == groupId), teams)) {
                entries.add(map("team_id", r.team, "team_name", teams.get(r.team).get("name").asText(),
                        "position", ++position, "games", r.played, "wins", r.wins, "draws", r.draws, "losses", r.losses,
                        "goals_for", r.goalsFor, "goals_against", r.goalsAgainst, "goal_diff", r.goalsFor - r.goalsAgainst,
                        "points", r.points()));
            }
            tables.add(map("tournament_id", groupId, "name", group.get("name").asText(), "entries", entries));
        }
        return Main.Reply.json(map("league_tables", tables));
    }

    private List<JsonNode> matches(java.util.function.Predicate<JsonNode> filter) {
        return store.sortedByKickoff(StreamSupport.stream(data.get("matches").spliterator(), false).filter(filter));
    }

    /** The competition in /unique_tournaments' form (a cup of national teams). */
    Map<String, Object> competition() {
        return map("id", id(), "name", data.get("name").asText(), "status", true, "male", "male".equals(data.path("sex").asText()),
                "level", 0, "category_id", data.get("region").asLong(), "has_playoff_tree", false,
                "world_rank", data.path("priority").asInt());
    }

    /** Each group as one of the competition's stages, in /tournaments' form. */
    List<Object> stages() {
        List<Object> out = new ArrayList<>();
        for (JsonNode g : data.get("groups")) {
            out.add(map("id", g.get("id").asLong(), "addon_name", g.get("name").asText(), "status", true, "unique_tournament_id", id()));
        }
        return out;
    }

    /** The national teams (their region as their country). */
    java.util.Collection<JsonNode> teams() {
        return teams.values();
    }
}
