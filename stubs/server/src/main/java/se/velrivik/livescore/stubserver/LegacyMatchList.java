package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The legacy API's match lists as the older day lists read them (activities/matchlist MatchRepository
 * through RemoteService, Gson model model/retrofit/MatchResponse): {@code GET /matches?date=yyyy-MM-dd&utc_offset=+HH:MM}
 * the matches kicking off on that local day; {@code GET /matches/upcoming} the matches not started yet that kick
 * off within a week, by kickoff; {@code GET /matches?unique_tournament_id=..} (the World Cup page's fixtures) a
 * competition's matches. A match: id, team1_id (home), team2_id, unique_tournament_id and tournament_id
 * (the data set's tournament), round, kickof_at (UTC), live_status, status, current_score ("home:away" once
 * started), ht_score after the pause and ft_score once ended. {@code GET /4.0/profile/matches?team_ids=..} (the older
 * home list's ProfileMatchRequest): each known team's matches from a week ago on, in the legacy match form
 * ({@link LegacyMatches}), each match once.
 */
final class LegacyMatchList {

    private static final DateTimeFormatter KICKOFF = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .withZone(ZoneOffset.UTC);

    private final Store store;
    private final LegacyMatches legacyMatches;

    LegacyMatchList(Store store, LegacyMatches legacyMatches) {
        this.store = store;
        this.legacyMatches = legacyMatches;
    }

    static boolean serves(String path) {
        return path.equals("/matches") || path.equals("/matches/upcoming") || path.equals("/4.0/profile/matches");
    }

    Main.Reply route(Main.Call c) {
        if (c.path().equals("/4.0/profile/matches")) {
            Instant from = store.now().minusSeconds(7 * 24 * 3600);
            Map<Long, JsonNode> byId = new LinkedHashMap<>();
            for (long team : c.ids("team_ids")) {
                if (!store.teams.containsKey(team)) continue;
                store.matchesOfTeam(team).stream().filter(m -> store.kickoff(m).isAfter(from))
                        .forEach(m -> byId.putIfAbsent(m.get("id").asLong(), m));
            }
            return Main.Reply.json(byId.values().stream().map(legacyMatches::match).collect(Collectors.toList()));
        }
        if (c.path().equals("/matches/upcoming")) {
            Instant now = store.now(), weekOn = now.plusSeconds(7 * 24 * 3600);
            return Main.Reply.json(matches(store.sortedByKickoff(store.matches.values().stream()
                    .filter(m -> "before".equals(store.status(m)) && store.kickoff(m).isBefore(weekOn)))));
        }
        if (!c.q("unique_tournament_id").isEmpty()) {
            long tournament = Long.parseLong(c.q("unique_tournament_id"));
            return store.tournaments.containsKey(tournament) ? Main.Reply.json(matches(store.matchesOfTournament(tournament))) : null;
        }
        LocalDate date = LocalDate.parse(c.q("date"));
        return Main.Reply.json(matches(store.matchesOfDay(date, offsetMinutes(c.q("utc_offset")))));
    }

    /** "+02:00", "-0130" or "" (UTC) as minutes east of UTC. */
    private static long offsetMinutes(String offset) {
        return offset.isEmpty() ? 0 : ZoneOffset.of(offset).getTotalSeconds() / 60;
    }

    private List<Object> matches(List<JsonNode> ms) {
        return ms.stream().map(this::match).collect(Collectors.toCollection(ArrayList::new));
    }

    Map<String, Object> match(JsonNode m) {
        String status = store.status(m);
        Map<String, Object> out = new LinkedHashMap<>(map("id", m.get("id").asLong(),
                "team1_id", m.get("home").asLong(), "team2_id", m.get("away").asLong(),
                "unique_tournament_id", m.get("tournament").asLong(), "tournament_id", m.get("tournament").asLong(),
                "round", m.get("round").asInt(), "kickof_at", KICKOFF.format(store.kickoff(m)),
                "live_status", legacyMatches.liveStatus(m),
                "status", true));
        if (!"before".equals(status)) {
            int[] current = store.goals(m, store.minute(m));
            out.put("current_score", current[0] + ":" + current[1]);
            if (store.elapsed(m) >= 45) {
                int[] half = store.goals(m, 45);
                out.put("ht_score", half[0] + ":" + half[1]);
            }
            if ("after".equals(status)) out.put("ft_score", current[0] + ":" + current[1]);
        }
        return out;
    }
}
