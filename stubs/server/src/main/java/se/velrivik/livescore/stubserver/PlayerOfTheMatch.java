package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Comparator;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The player-of-the-match votes as screens/potm/api/PlayerOfTheMatchService calls them (JSON, one
 * path): {@code POST /glue/api/potm} {user_id, match_id, player_id} casts a user's vote (a second
 * vote of the same user for the same match replaces the first) and answers {message};
 * {@code GET /glue/api/potm?match_id=} answers {match_id, player_of_the_match, votes}: the player with
 * the most votes (the lower id on a tie) and his vote count, or null and 0 before any vote. Votes live
 * in memory. A match that is not in the data set answers 404; a player of neither of its teams, or a
 * vote without a user, 400.
 */
final class PlayerOfTheMatch {

    private final Store store;

    /** match id -> user id -> player id */
    private final Map<Long, Map<String, Long>> votes = new ConcurrentHashMap<>();

    PlayerOfTheMatch(Store store) {
        this.store = store;
    }

    Main.Reply route(Main.Call c) {
        if (c.method().equals("POST")) return vote(c.body());
        if (c.method().equals("GET")) return result(Long.parseLong(c.q("match_id")));
        return Main.Reply.status(405);
    }

    private Main.Reply vote(JsonNode b) {
        if (b == null || b.path("user_id").asText().isEmpty() || !b.hasNonNull("match_id")
                || !b.hasNonNull("player_id")) {
            return Main.Reply.status(400);
        }
        long matchId = b.get("match_id").asLong();
        long playerId = b.get("player_id").asLong();
        JsonNode match = store.matches.get(matchId);
        if (match == null) return null;
        JsonNode player = store.players.get(playerId);
        if (player == null || (player.get("team").asLong() != match.get("home").asLong()
                && player.get("team").asLong() != match.get("away").asLong())) {
            return Main.Reply.status(400);
        }
        votes.computeIfAbsent(matchId, k -> new ConcurrentHashMap<>()).put(b.get("user_id").asText(), playerId);
        return Main.Reply.json(map("message", "Your vote for " + store.playerName(player) + " is counted."));
    }

    private Main.Reply result(long matchId) {
        if (!store.matches.containsKey(matchId)) return null;
        Map<Long, Long> counts = new java.util.HashMap<>();
        votes.getOrDefault(matchId, Map.of()).values().forEach(p -> counts.merge(p, 1L, Long::sum));
        Optional<Map.Entry<Long, Long>> top = counts.entrySet().stream()
                .max(Comparator.comparingLong((Map.Entry<Long, Long> e) -> e.getValue())
                        .thenComparing(e -> -e.getKey()));
        return Main.Reply.json(map("match_id", matchId,
                "player_of_the_match", top.map(Map.Entry::getKey).orElse(null),
                "votes", top.map(Map.Entry::getValue).orElse(0L)));
    }
}
