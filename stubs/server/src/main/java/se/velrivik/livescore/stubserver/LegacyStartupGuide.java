package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The legacy API's startup guide (remote/requests/StartupGuideRequest, JSON, model StartupGuideData):
 * {@code GET /startup_guide} answers the guide for the data set's first region (the user's country):
 * country; national_tournaments (its leagues, the top one preselected), international_tournaments (the
 * other regions' competitions), popular_tournaments (every competition by priority), each
 * {"preselected_count", "unique_tournaments"}; leagues_cups_associations (each of its leagues with its
 * cups); local_teams (its clubs, the first preselected), national_teams (its national teams),
 * popular_teams (the data set's popular teams), each {"preselected_count", "teams"}; local_tournament
 * (its top league) and categories (the regions). Competitions and teams have the fields /unique_tournaments
 * and /teams give them.
 */
final class LegacyStartupGuide {

    private LegacyStartupGuide() {
    }

    static Main.Reply guide(Store store) {
        JsonNode country = store.regions.values().iterator().next();
        long region = country.get("id").asLong();
        List<JsonNode> byPriority = store.tournaments.values().stream()
                .sorted(Comparator.comparingInt(t -> t.path("priority").asInt())).collect(Collectors.toList());
        List<JsonNode> leagues = filter(byPriority, t -> t.get("region").asLong() == region && !t.path("cup").asBoolean());
        List<JsonNode> cups = filter(byPriority, t -> t.get("region").asLong() == region && t.path("cup").asBoolean());
        List<Object> associations = new ArrayList<>();
        for (JsonNode league : leagues) {
            associations.add(map("unique_tournament_id", league.get("id").asLong(), "league_id", league.get("id").asLong(),
                    "associated_cup_ids", cups.stream().map(c -> c.get("id").asLong()).collect(Collectors.toList())));
        }
        List<JsonNode> localTeams = filter(store.teams.values(), t -> t.get("region").asLong() == region && !t.path("national").asBoolean());
        List<JsonNode> nationalTeams = filter(store.teams.values(), t -> t.get("region").asLong() == region && t.path("national").asBoolean());
        List<Object> categories = store.regions.values().stream()
                .map(r -> (Object) map("id", r.get("id").asLong(), "name", r.get("name").asText(), "country_id", r.get("id").asLong()))
                .collect(Collectors.toList());
        return Main.Reply.json(map(
                "country", map("id", region, "name", country.get("name").asText()),
                "national_tournaments", tournaments(leagues, 1),
                "international_tournaments", tournaments(filter(byPriority, t -> t.get("region").asLong() != region), 0),
                "popular_tournaments", tournaments(byPriority, 0),
                "leagues_cups_associations", associations,
                "local_teams", teams(localTeams, 1),
                "national_teams", teams(nationalTeams, 0),
                "popular_teams", teams(store.popularTeams.stream().map(store.teams::get).collect(Collectors.toList()), 0),
                "local_tournament", leagues.isEmpty() ? null : tournament(leagues.get(0)),
                "categories", categories));
    }

    /**
     * {@code GET /app_config/{id}/leagues_cups_associations} (remote/requests/LeagueCupAssociationsRequest):
     * every league of the data set with its region's cups, as the guide lists its own region's.
     */
    static Main.Reply associations(Store store) {
        List<Object> associations = new ArrayList<>();
        for (JsonNode league : filter(store.tournaments.values(), t -> !t.path("cup").asBoolean())) {
            long region = league.get("region").asLong();
            associations.add(map("unique_tournament_id", league.get("id").asLong(), "league_id", league.get("id").asLong(),
                    "associated_cup_ids", filter(store.tournaments.values(), t -> t.get("region").asLong() == region && t.path("cup").asBoolean())
                            .stream().map(c -> c.get("id").asLong()).collect(Collectors.toList())));
        }
        return Main.Reply.json(associations);
    }

    private static List<JsonNode> filter(java.util.Collection<JsonNode> nodes, Predicate<JsonNode> keep) {
        return nodes.stream().filter(keep).collect(Collectors.toList());
    }

    private static Object tournaments(List<JsonNode> list, int preselected) {
        return map("preselected_count", Math.min(preselected, list.size()),
                "unique_tournaments", list.stream().map(LegacyStartupGuide::tournament).collect(Collectors.toList()));
    }

    private static Object tournament(JsonNode t) {
        boolean cup = t.path("cup").asBoolean();
        return map("id", t.get("id").asLong(), "name", t.get("name").asText(), "status", true,
                "male", "male".equals(t.path("sex").asText()), "level", cup ? 0 : 1,
                "category_id", t.get("region").asLong(), "has_playoff_tree", cup, "world_rank", t.path("priority").asInt());
    }

    private static Object teams(List<JsonNode> list, int preselected) {
        return map("preselected_count", Math.min(preselected, list.size()),
                "teams", list.stream().map(t -> (Object) map("id", t.get("id").asLong(), "name", t.get("name").asText(),
                        "status", true, "women", "female".equals(t.path("sex").asText()), "country_id", t.get("region").asLong(),
                        "national", t.path("national").asBoolean(), "placeholder", false)).collect(Collectors.toList()));
    }
}
