package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The legacy JSON API's matches and tables as the older screens' requests read them
 * (remote/requests on JsonRemoteRequest.getMatch and getTable; /matches/{id}/predictions also takes a vote by POST):
 * {@code /tournaments} the tournaments (each competition of the data set as its one stage: id,
 * addon_name, status, unique_tournament_id); {@code /unique_tournaments} the competitions (id, name,
 * status, male, level, category_id, has_playoff_tree); {@code /matches/{id}} a match; {@code /teams/{id}/matches} and {@code /unique_tournaments/{id}/matches}
 * the matches of a team or a competition; {@code /teams/{id}} a team's info (league position, the
 * previous, current and next match, recent matches, manager); {@code /tournaments/{id}/seasons/current/table}
 * a competition's table, {@code /teams/{id}/current_tables} the tables of a team's competitions and
 * {@code /unique_tournaments/{id}/league_tables} a competition's tables under "league_tables".
 * A match: id, status, home_team_id, away_team_id, unique_tournament_id and tournament_id (both the data set's
 * tournament), round, kickof_at (yyyy-MM-dd'T'HH:mm:ss'Z', UTC), live_status (the server texts "Not
 * started", "First half", "Halftime", "Second half", "Ended") and score ("home:away" texts under
 * "current" and, after the pause, "period1"). A table: tournament_id, name and "entries", one row a
 * team (team_id, team_name, position, games, wins, draws, losses, goals_for, goals_against,
 * goal_diff, points), from the played matches as {@link Store#standings} counts them.
 * An id not in the data set answers 404.
 */
final class LegacyMatches {

    private static final Pattern PATH = Pattern.compile(
            "/(matches|teams|unique_tournaments|tournaments)/(\\d+)(/matches|/current_tables|/league_tables|/seasons/current/table|/predictions)?");
    private static final DateTimeFormatter KICKOFF = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .withZone(ZoneOffset.UTC);

    private final Store store;

    /** Set once the World Cup is built; its competition and groups join the lists. */
    WorldCup worldCup;

    LegacyMatches(Store store) {
        this.store = store;
    }

    static boolean serves(String path) {
        return path.equals("/tournaments") || path.equals("/unique_tournaments") || PATH.matcher(path).matches();
    }

    Main.Reply route(Main.Call c) {
        if (c.path().equals("/tournaments")) return Main.Reply.json(tournaments());
        if (c.path().equals("/unique_tournaments")) return Main.Reply.json(uniqueTournaments());
        Matcher m = PATH.matcher(c.path());
        if (!m.matches()) return null;
        long id = Long.parseLong(m.group(2));
        String kind = m.group(1) + (m.group(3) == null ? "" : m.group(3));
        switch (kind) {
            case "matches":
                return store.matches.containsKey(id) ? Main.Reply.json(match(store.matches.get(id))) : null;
            case "matches/predictions":
                return store.matches.containsKey(id) ? Main.Reply.json(predictions(id, c)) : null;
            case "teams":
                return store.teams.containsKey(id) ? Main.Reply.json(teamInfo(id)) : null;
            case "teams/matches":
                return store.teams.containsKey(id) ? Main.Reply.json(matches(store.matchesOfTeam(id))) : null;
            case "unique_tournaments/matches":
                return store.tournaments.containsKey(id) ? Main.Reply.json(matches(store.matchesOfTournament(id))) : null;
            case "tournaments/seasons/current/table":
                return store.tournaments.containsKey(id) ? Main.Reply.json(table(id)) : null;
            case "teams/current_tables": {
                if (!store.teams.containsKey(id)) return null;
                List<Object> tables = new ArrayList<>();
                for (long t : store.tournamentsOfTeam(id)) tables.add(table(t));
                return Main.Reply.json(tables);
            }
            case "unique_tournaments/league_tables":
                return store.tournaments.containsKey(id) ? Main.Reply.json(map("league_tables", List.of(table(id)))) : null;
            default:
                return null;
        }
    }

    /** The users' votes on each match ("1", "x", "2"), kept in memory from the server's start. */
    private final Map<Long, Map<String, Integer>> votes = new java.util.HashMap<>();

    /**
     * /matches/{id}/predictions (MatchPredictionsRequest): the match's vote counts {"1", "x", "2"}; a POST
     * {"prediction": {"outcome": "1"|"x"|"2"}} counts its vote first.
     */
    private synchronized Map<String, Integer> predictions(long matchId, Main.Call c) {
        Map<String, Integer> counts = votes.computeIfAbsent(matchId, k -> new java.util.LinkedHashMap<>(Map.of("1", 0, "x", 0, "2", 0)));
        String outcome = c.body() == null ? "" : c.body().path("prediction").path("outcome").asText();
        if ("POST".equals(c.method()) && counts.containsKey(outcome)) counts.merge(outcome, 1, Integer::sum);
        return counts;
    }

    /** Every tournament of the data set as the competition's one stage: id, addon_name, status, unique_tournament_id. */
    private List<Object> tournaments() {
        List<Object> out = new ArrayList<>();
        for (JsonNode t : store.tournaments.values()) {
            long id = t.get("id").asLong();
            out.add(map("id", id, "addon_name", t.get("name").asText(), "status", true, "unique_tournament_id", id));
        }
        if (worldCup != null) out.addAll(worldCup.stages());
        return out;
    }

    /**
     * Every competition of the data set: id, name, status, male, level (0 for a cup, 1 for a
     * league), category_id (its region, as /categories gives them), has_playoff_tree (a cup) and
     * world_rank (its priority in the data set).
     */
    private List<Object> uniqueTournaments() {
        List<Object> out = new ArrayList<>();
        for (JsonNode t : store.tournaments.values()) {
            boolean cup = t.path("cup").asBoolean();
            out.add(map("id", t.get("id").asLong(), "name", t.get("name").asText(), "status", true,
                    "male", "male".equals(t.path("sex").asText()), "level", cup ? 0 : 1,
                    "category_id", t.get("region").asLong(), "has_playoff_tree", cup,
                    "world_rank", t.path("priority").asInt()));
        }
        if (worldCup != null) out.add(worldCup.competition());
        return out;
    }

    private List<Object> matches(List<JsonNode> matches) {
        List<Object> out = new ArrayList<>();
        for (JsonNode m : matches) out.add(match(m));
        return out;
    }

    Map<String, Object> match(JsonNode m) {
        Map<String, Object> out = new LinkedHashMap<>(map("id", m.get("id").asLong(),
                "home_team_id", m.get("home").asLong(), "away_team_id", m.get("away").asLong(),
                "unique_tournament_id", m.get("tournament").asLong(), "tournament_id", m.get("tournament").asLong(),
                "round", m.get("round").asInt(), "kickof_at", KICKOFF.format(store.kickoff(m)),
                "live_status", liveStatus(m), "status", true));
        if (!"before".equals(store.status(m))) {
            Map<String, Object> score = new LinkedHashMap<>();
            int[] current = store.goals(m, store.minute(m));
            score.put("current", current[0] + ":" + current[1]);
            if (store.elapsed(m) >= 45) {
                int[] half = store.goals(m, 45);
                score.put("period1", half[0] + ":" + half[1]);
            }
            out.put("score", score);
        }
        return out;
    }

    String liveStatus(JsonNode m) {
        String status = store.status(m);
        if ("before".equals(status)) return "Not started";
        if ("after".equals(status)) return "Ended";
        String detail = store.statusDetail(m);
        return "first_half".equals(detail) ? "First half" : "halftime_pause".equals(detail) ? "Halftime" : "Second half";
    }

    private Map<String, Object> table(long tournamentId) {
        List<Object> entries = new ArrayList<>();
        int position = 0;
        for (Store.Row r : store.standings(tournamentId)) {
            entries.add(map("team_id", r.team, "team_name", store.teams.get(r.team).get("name").asText(),
                    "position", ++position, "games", r.played, "wins", r.wins, "draws", r.draws, "losses", r.losses,
                    "goals_for", r.goalsFor, "goals_against", r.goalsAgainst, "goal_diff", r.goalsFor - r.goalsAgainst,
                    "points", r.points()));
        }
        return map("tournament_id", tournamentId, "name", store.tournaments.get(tournamentId).get("name").asText(),
                "entries", entries);
    }

    /** A team's info: its position in its own competition's table and its matches around now. */
    private Map<String, Object> teamInfo(long teamId) {
        JsonNode team = store.teams.get(teamId);
        Map<String, Object> out = new LinkedHashMap<>(map("id", teamId));
        long tournament = team.path("tournament").asLong();
        int position = 0;
        for (Store.Row r : store.standings(tournament)) {
            position++;
            if (r.team == teamId) out.put("league_position", position);
        }
        List<JsonNode> recent = store.recentMatchesOfTeam(teamId);
        if (!recent.isEmpty()) out.put("previous_match", match(recent.get(0)));
        for (JsonNode m : store.matchesOfTeam(teamId)) {
            String status = store.status(m);
            if ("live".equals(status)) out.put("current_match", match(m));
            if ("before".equals(status) && !out.containsKey("next_match")) out.put("next_match", match(m));
        }
        out.put("recent_matches", matches(recent.subList(0, Math.min(5, recent.size()))));
        JsonNode manager = team.get("manager");
        if (manager != null) {
            out.put("manager", map("id", manager.get("id").asLong(),
                    "name", manager.get("first_name").asText() + " " + manager.get("last_name").asText()));
        }
        return out;
    }
}
