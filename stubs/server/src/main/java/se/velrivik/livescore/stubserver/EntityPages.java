package se.velrivik.livescore.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * What the older entity pages ask for beyond the current API: {@code GET /v1/tournaments/{id}/tables}
 * (MultiballService.getTablesLegacy, TournamentTablesResponseLegacy) answers {tables, url_templates}:
 * the tournament's one table, its rows (entities/TableEntry) ranked from the results as the standings
 * are, with the team's last results as its trend. {@code GET /unique_tournaments/{id}/current_season}
 * (TournamentSeasonRequest, JSON) answers the competition's season {id, year, start_date, end_date, round}:
 * the round of its latest match that has kicked off (its first round before any has). A tournament that
 * is not in the data set answers 404.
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

    static Main.Reply currentSeason(Store store, long tournamentId) {
        if (!store.tournaments.containsKey(tournamentId)) return null;
        com.fasterxml.jackson.databind.JsonNode season = store.tournaments.get(tournamentId).get("season");
        java.time.Instant now = store.now();
        int latestStarted = 0;
        int first = 0;
        for (com.fasterxml.jackson.databind.JsonNode m : store.matchesOfTournament(tournamentId)) {
            int r = m.get("round").asInt();
            if (!store.kickoff(m).isAfter(now)) latestStarted = Math.max(latestStarted, r);
            if (first == 0 || r < first) first = r;
        }
        int round = latestStarted > 0 ? latestStarted : first;
        return Main.Reply.json(map("id", season.get("id").asLong(), "year", season.get("name").asText(),
                "start_date", season.get("starts_on").asText(), "end_date", season.get("ends_on").asText(), "round", round));
    }
}
