package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The legacy JSON API's top scorer lists (remote/requests UniqueTournamentTopScorersRequest and
 * UniqueTournamentEffectiveTopScorersRequest, read by JsonRemoteRequest.getTopScorer):
 * {@code /unique_tournaments/{id}/seasons/current/top_scorers} the competition's scorers by goals,
 * {@code /unique_tournaments/{id}/seasons/current/goal_frequency_toplist} the same players by fewest
 * minutes per goal. One entry: goals, matches, minutes_played, mins_per_goal (minutes played in the
 * competition over its goals) and player (id, name, country_id: the player's region, club_team_id),
 * counted from the played events as the leaderboards are. An unknown competition answers 404.
 */
final class LegacyTopScorers {

    private static final Pattern PATH = Pattern.compile(
            "/unique_tournaments/(\\d+)/seasons/current/(top_scorers|goal_frequency_toplist)");

    private final Store store;
    private final Wire wire;

    LegacyTopScorers(Store store, Wire wire) {
        this.store = store;
        this.wire = wire;
    }

    static boolean serves(String path) {
        return PATH.matcher(path).matches();
    }

    @SuppressWarnings("unchecked")
    Main.Reply route(Main.Call c) {
        Matcher m = PATH.matcher(c.path());
        if (!m.matches()) return null;
        long t = Long.parseLong(m.group(1));
        if (!store.tournaments.containsKey(t)) return null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object row : wire.leaderboard(t, "goals")) {
            long playerId = ((Number) ((Map<String, Object>) ((Map<String, Object>) row).get("player")).get("id")).longValue();
            int goals = ((Number) ((Map<String, Object>) row).get("value")).intValue();
            int matches = 0, minutes = 0;
            for (Object season : wire.playerStats(playerId)) {
                Map<String, Object> s = (Map<String, Object>) season;
                if (((Number) ((Map<String, Object>) s.get("tournament")).get("id")).longValue() != t) continue;
                Map<String, Object> stats = (Map<String, Object>) s.get("statistics");
                matches = (Integer) stats.get("matches_played");
                minutes = (Integer) stats.get("minutes_played");
            }
            JsonNode p = store.players.get(playerId);
            out.add(map("goals", goals, "matches", matches, "minutes_played", minutes,
                    "mins_per_goal", (double) minutes / goals,
                    "player", map("id", playerId, "name", store.playerName(p),
                            "country_id", p.get("region").asLong(), "club_team_id", p.get("team").asLong())));
        }
        if ("goal_frequency_toplist".equals(m.group(2))) {
            out.sort(Comparator.comparingDouble(e -> (Double) e.get("mins_per_goal")));
        }
        return Main.Reply.json(out);
    }
}
