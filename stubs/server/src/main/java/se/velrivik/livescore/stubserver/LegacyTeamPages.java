package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The legacy API's team page as the older team page reads it (JSON): {@code /team_pages/{id}}
 * (TeamPageDataRequest) {team_info: {league_position, manager: {id, name}}, squad: [{player_id, name,
 * position (G, D, M, F), shirt_number, country_id, matches, goals}]}, a player's matches and goals
 * counted in the team's own competition from the played events; {@code /teams/{id}/current_seasons}
 * (TeamSeasonsRequest) the seasons of the team's competitions (id, unique_tournament_id, year,
 * start_date, end_date); {@code /v1/forza/teams/{id}/popular} (TeamNewsRequest) {popular: []}: the
 * data set holds no news. A team not in the data set answers 404.
 */
final class LegacyTeamPages {

    private static final Pattern PATH = Pattern.compile("/(team_pages/(\\d+)|teams/(\\d+)/current_seasons|v1/forza/teams/(\\d+)/popular)");

    private final Store store;
    private final Wire wire;

    LegacyTeamPages(Store store, Wire wire) {
        this.store = store;
        this.wire = wire;
    }

    static boolean serves(String path) {
        return PATH.matcher(path).matches();
    }

    Main.Reply route(Main.Call c) {
        Matcher m = PATH.matcher(c.path());
        if (!m.matches()) return null;
        if (m.group(2) != null) {
            long id = Long.parseLong(m.group(2));
            return store.teams.containsKey(id) ? Main.Reply.json(teamPage(id)) : null;
        }
        if (m.group(3) != null) {
            long id = Long.parseLong(m.group(3));
            return store.teams.containsKey(id) ? Main.Reply.json(seasons(id)) : null;
        }
        long id = Long.parseLong(m.group(4));
        return store.teams.containsKey(id) ? Main.Reply.json(map("popular", List.of())) : null;
    }

    private Map<String, Object> teamPage(long teamId) {
        JsonNode team = store.teams.get(teamId);
        long league = team.path("tournament").asLong();
        Map<String, Object> info = new LinkedHashMap<>();
        int position = 0;
        for (Store.Row r : store.standings(league)) {
            position++;
            if (r.team == teamId) info.put("league_position", position);
        }
        JsonNode manager = team.get("manager");
        if (manager != null) {
            info.put("manager", map("id", manager.get("id").asLong(),
                    "name", manager.get("first_name").asText() + " " + manager.get("last_name").asText()));
        }
        List<Object> squad = new ArrayList<>();
        for (JsonNode p : store.squad(teamId)) {
            int matches = 0, goals = 0;
            for (Object entry : wire.playerStats(p.get("id").asLong())) {
                Map<?, ?> e = (Map<?, ?>) entry;
                if (((Map<?, ?>) e.get("tournament")).get("id").equals(league)) {
                    Map<?, ?> statistics = (Map<?, ?>) e.get("statistics");
                    matches = (Integer) statistics.get("matches_played");
                    goals = (Integer) statistics.get("goals_scored");
                }
            }
            squad.add(map("player_id", p.get("id").asLong(), "name", p.get("first_name").asText() + " " + p.get("last_name").asText(),
                    "position", p.get("position").asText().substring(0, 1).toUpperCase(), "shirt_number", p.path("shirt").asText(),
                    "country_id", p.path("region").asLong(), "matches", matches, "goals", goals));
        }
        return map("team_info", info, "squad", squad);
    }

    private List<Object> seasons(long teamId) {
        List<Object> out = new ArrayList<>();
        for (long t : store.tournamentsOfTeam(teamId)) {
            JsonNode season = store.tournaments.get(t).get("season");
            out.add(map("id", season.get("id").asLong(), "unique_tournament_id", t, "year", season.get("name").asText(),
                    "start_date", season.get("starts_on").asText(), "end_date", season.get("ends_on").asText()));
        }
        return out;
    }
}
