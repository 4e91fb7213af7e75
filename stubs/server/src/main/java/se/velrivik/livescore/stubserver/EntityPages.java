package se.velrivik.livescore.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * What the older entity pages ask for beyond the current API: {@code GET /v1/tournaments/{id}/tables}
 * (MultiballService.getTablesLegacy, TournamentTablesResponseLegacy) answers {tables, url_templates}:
 * the tournament's one table, its rows (entities/TableEntry) ranked from the results as the standings
 * are, with the team's last results as its trend. A tournament that is not in the data set answers 404.
 * The legacy API's {@code /unique_tournaments/{id}/seasons/current/top_scorers} and
 * {@code .../goal_frequency_toplist} (LegacyService.getTopScorers/getEffectiveTopScorers, TopScorerRemote,
 * JSON) list the tournament's scorers as {@link #topScorers} counts them.
 */
final class EntityPages {

    private EntityPages() {
    }

    static Main.Reply tables(Store store, Wire wire, long tournamentId) {
        if (!store.tournaments.containsKey(tournamentId)) return null;
        List<Object> rows = new ArrayList<>();
        int position = 0;
        for (Store.Row r : store.standings(tournamentId)) {
            List<String> trend = new ArrayList<>();
            for (char c : r.form.toString().toCharArray()) trend.add(String.valueOf(c));
            rows.add(map("position", ++position, "team", wire.team(r.team), "games", r.played, "wins", r.wins,
                    "draws", r.draws, "losses", r.losses, "goals_for", r.goalsFor, "goals_against", r.goalsAgainst,
                    "goal_diff", r.goalsFor - r.goalsAgainst, "points", r.points(), "change", 0, "trend", trend));
        }
        Map<String, Object> table = map("name", null, "rows", rows);
        return Main.Reply.msgpack(map("tables", List.of(table), "url_templates", wire.urlTemplates()));
    }

    /**
     * The players of the tournament's teams who have scored in it, with their counts in it (as the
     * player stats count them from the events played): most goals first (then fewer minutes per goal),
     * or, for the goal frequency list, fewest minutes per goal first (then more goals).
     */
    @SuppressWarnings("unchecked")
    static Main.Reply topScorers(Store store, Wire wire, long tournamentId, boolean byFrequency) {
        if (!store.tournaments.containsKey(tournamentId)) return null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Row r : store.standings(tournamentId)) {
            for (JsonNode p : store.squad(r.team)) {
                long id = p.get("id").asLong();
                for (Object o : wire.playerStats(id)) {
                    Map<String, Object> season = (Map<String, Object>) o;
                    Object t = ((Map<String, Object>) season.get("tournament")).get("id");
                    Map<String, Object> s = (Map<String, Object>) season.get("statistics");
                    int goals = (Integer) s.get("goals_scored"), minutes = (Integer) s.get("minutes_played");
                    if (((Number) t).longValue() != tournamentId || goals == 0) continue;
                    rows.add(map("matches", s.get("matches_played"), "goals", goals, "assists", s.get("assists"),
                            "minutes_played", minutes, "mins_per_goal", (double) minutes / goals,
                            "player", map("id", id, "name", store.playerName(p), "country_id", p.get("region").asLong(),
                                    "club_team_id", r.team)));
                }
            }
        }
        Comparator<Map<String, Object>> goals = Comparator.comparing(m -> -(Integer) m.get("goals"));
        Comparator<Map<String, Object>> frequency = Comparator.comparing(m -> (Double) m.get("mins_per_goal"));
        rows.sort(byFrequency ? frequency.thenComparing(goals) : goals.thenComparing(frequency));
        return Main.Reply.json(rows);
    }
}
