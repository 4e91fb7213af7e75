package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The season predictions (remote/JsonRemoteService, JSON). {@code GET /season_predictions} lists one
 * prediction per competition's current season: open from the season's start, turning to the winner
 * prediction halfway through, closing at its end, with the competition's teams in standings order.
 * {@code /seasons/{id}/predictions/table} answers the fans' table {"team_ids": [...]}: the teams by the
 * points the table votes give them (the first of n teams gets n, the last 1), ties and teams nobody
 * placed in standings order; a POST {"prediction": {"team_ids": [...], "favourite_team_id": id}} counts
 * its vote first. {@code POST /seasons/{id}/predictions/winner} counts a winner vote (its first team)
 * and answers the teams by winner votes.
 */
final class SeasonPredictions {

    private static final Pattern PATH = Pattern.compile("/seasons/(\\d+)/predictions/(table|winner)");

    private final Store store;
    private final Map<Long, Map<Long, Integer>> tablePoints = new HashMap<>();
    private final Map<Long, Map<Long, Integer>> winnerVotes = new HashMap<>();

    SeasonPredictions(Store store) {
        this.store = store;
    }

    static boolean serves(String path) {
        return path.equals("/season_predictions") || PATH.matcher(path).matches();
    }

    synchronized Main.Reply route(Main.Call c) {
        if (c.path().equals("/season_predictions")) return Main.Reply.json(list());
        Matcher m = PATH.matcher(c.path());
        m.matches();
        JsonNode tournament = tournamentOfSeason(Long.parseLong(m.group(1)));
        if (tournament == null) return Main.Reply.status(404);
        long season = Long.parseLong(m.group(1));
        boolean post = c.method().equals("POST");
        if (m.group(2).equals("winner") && !post) return Main.Reply.status(405);
        if (post && (c.body() == null || !c.body().path("prediction").path("team_ids").isArray())) return Main.Reply.status(422);
        JsonNode ids = post ? c.body().path("prediction").path("team_ids") : null;
        Map<Long, Integer> counts = (m.group(2).equals("table") ? tablePoints : winnerVotes).computeIfAbsent(season, k -> new HashMap<>());
        if (post && m.group(2).equals("table")) {
            for (int i = 0; i < ids.size(); i++) counts.merge(ids.get(i).asLong(), ids.size() - i, Integer::sum);
        } else if (post && ids.size() > 0) {
            counts.merge(ids.get(0).asLong(), 1, Integer::sum);
        }
        List<Long> order = standingsOrder(tournament.get("id").asLong());
        order.sort(Comparator.comparingInt((Long t) -> counts.getOrDefault(t, 0)).reversed());
        return Main.Reply.json(map("team_ids", order));
    }

    private List<Object> list() {
        List<Object> out = new ArrayList<>();
        for (JsonNode t : store.tournaments.values()) {
            JsonNode s = t.get("season");
            if (s == null || !s.has("starts_on")) continue;
            LocalDate start = LocalDate.parse(s.get("starts_on").asText()), end = LocalDate.parse(s.get("ends_on").asText());
            out.add(map("id", s.get("id").asLong(), "season_id", s.get("id").asLong(), "year", s.get("name").asText(),
                    "unique_tournament_id", t.get("id").asLong(), "type", "season_prediction",
                    "open_at", start.atStartOfDay(ZoneOffset.UTC).toInstant().toString(),
                    "pivot_to_winner_prediction_at", start.plusDays((end.toEpochDay() - start.toEpochDay()) / 2).atStartOfDay(ZoneOffset.UTC).toInstant().toString(),
                    "close_at", end.atStartOfDay(ZoneOffset.UTC).toInstant().toString(),
                    "team_ids", standingsOrder(t.get("id").asLong())));
        }
        return out;
    }

    private JsonNode tournamentOfSeason(long season) {
        for (JsonNode t : store.tournaments.values()) {
            if (t.path("season").path("id").asLong(-1) == season) return t;
        }
        return null;
    }

    private List<Long> standingsOrder(long tournament) {
        List<Long> order = new ArrayList<>();
        for (Store.Row r : store.standings(tournament)) order.add(r.team);
        return order;
    }
}
