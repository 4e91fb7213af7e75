package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The legacy JSON API's transfer news (remote/requests TeamTransferNewsRequest,
 * UniqueTournamentTransferNewsRequest, PlayerTransferNewsRequest, TeamTransferVotesRequest), from the data set's
 * "transfer_rumours": {@code /teams/{id}/transfer_rumours} the news of moves from or to the team, {@code
 * /unique_tournaments/{id}/transfer_rumours} those of the competition's teams, {@code /players/{id}/transfer_rumours}
 * the player's; one item: id, player_id,
 * player_name, from_team_id (absent for a free agent), to_team_id, type, confidence, amount_euro,
 * source_name, source_url, status, published_at (its day relative to today and time, UTC,
 * yyyy-MM-dd'T'HH:mm:ss'Z'). {@code /teams/{id}/transfer_rumours/popularity} the team's items' like and
 * dislike counts (id, likes, dislikes); a POST there with {"vote":{"id","like"}} counts the vote first.
 * An unknown team, competition or player answers 404.
 */
final class LegacyTransferNews {

    private static final Pattern PATH = Pattern.compile(
            "/(teams|unique_tournaments|players)/(\\d+)/transfer_rumours(/popularity)?");
    private static final DateTimeFormatter PUBLISHED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .withZone(ZoneOffset.UTC);

    private final Store store;

    LegacyTransferNews(Store store) {
        this.store = store;
    }

    static boolean serves(String path) {
        return PATH.matcher(path).matches();
    }

    Main.Reply route(Main.Call c) {
        Matcher m = PATH.matcher(c.path());
        if (!m.matches()) return null;
        long id = Long.parseLong(m.group(2));
        boolean team = "teams".equals(m.group(1)), byPlayer = "players".equals(m.group(1));
        if (!(team ? store.teams : byPlayer ? store.players : store.tournaments).containsKey(id)) return null;
        boolean popularity = m.group(3) != null;
        if (popularity && !team) return null;
        if (!c.method().equals("GET") && !(popularity && c.method().equals("POST"))) return Main.Reply.status(405);
        List<JsonNode> items = new ArrayList<>();
        for (JsonNode r : store.transferRumours) {
            long from = r.path("from_team").asLong(), to = r.get("to_team").asLong();
            if (byPlayer ? r.get("player").asLong() == id
                    : team ? from == id || to == id : inTournament(from, id) || inTournament(to, id)) items.add(r);
        }
        if (popularity) return Main.Reply.json(popularity(items, c));
        List<Object> out = new ArrayList<>();
        for (JsonNode r : items) {
            JsonNode player = store.players.get(r.get("player").asLong());
            Map<String, Object> item = map("id", r.get("id").asLong(), "player_id", player.get("id").asLong(),
                    "player_name", store.playerName(player), "to_team_id", r.get("to_team").asLong(),
                    "type", r.get("type").asText(), "confidence", r.get("confidence").asText(),
                    "amount_euro", r.path("amount_euro").asInt(), "source_name", r.get("source_name").asText(),
                    "source_url", r.get("source_url").asText(), "status", true,
                    "published_at", PUBLISHED.format(store.at(r.get("day").asLong(), r.get("time").asText())));
            if (r.has("from_team")) item.put("from_team_id", r.get("from_team").asLong());
            out.add(item);
        }
        return Main.Reply.json(out);
    }

    private boolean inTournament(long team, long tournament) {
        JsonNode t = store.teams.get(team);
        return t != null && t.get("tournament").asLong() == tournament;
    }

    /** The items' counts (the data set's likes and dislikes plus the votes sent), after counting a POSTed vote. */
    private List<Object> popularity(List<JsonNode> items, Main.Call c) {
        JsonNode vote = c.body() == null ? null : c.body().path("vote");
        List<Object> out = new ArrayList<>();
        synchronized (store.transferVotes) {
            for (JsonNode r : items) {
                long id = r.get("id").asLong();
                int[] counts = store.transferVotes.computeIfAbsent(id,
                        k -> new int[] {r.path("likes").asInt(), r.path("dislikes").asInt()});
                if ("POST".equals(c.method()) && vote != null && vote.path("id").asLong() == id) {
                    counts[vote.path("like").asBoolean() ? 0 : 1]++;
                }
                out.add(map("id", id, "likes", counts[0], "dislikes", counts[1]));
            }
        }
        return out;
    }
}
