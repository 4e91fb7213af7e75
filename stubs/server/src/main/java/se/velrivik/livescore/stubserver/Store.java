package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The data set (src/main/resources/data.json) and what is computed from it: a match's kickoff, from
 * its day (relative to today, UTC) and time; its status and clock from the server's clock; its score
 * from the goal events played so far; standings from the results; its statistics so far from its
 * full-time counts (Wire.statistics).
 */
final class Store {

    final JsonNode app;
    /** DevCycle's variables by key (app news, promotions ...), which RemoteFeatures serves. */
    final JsonNode remoteFeatures;
    final Map<Long, JsonNode> regions = new LinkedHashMap<>();
    final Map<Long, JsonNode> tournaments = new LinkedHashMap<>();
    final Map<Long, JsonNode> teams = new LinkedHashMap<>();
    final Map<Long, JsonNode> players = new LinkedHashMap<>();
    final Map<Long, JsonNode> matches = new LinkedHashMap<>();
    final List<JsonNode> coupons = new ArrayList<>();
    final List<Long> popularTeams = new ArrayList<>();
    /** The transfer news (LegacyTransferNews) and their like and dislike counts as voted: item id -> {likes, dislikes}. */
    final JsonNode transferRumours;
    final Map<Long, int[]> transferVotes = new ConcurrentHashMap<>();
    /** The women's tab's tags and cards (WomenTab). */
    final JsonNode womenTab;
    /** The teams' fan approval counts (LegacyTeamApproval) and the votes sent: "team|role|yes/no" -> count. */
    final JsonNode teamApprovals;
    final Map<String, Integer> approvalVotes = new ConcurrentHashMap<>();
    /** The World Cup (data key "world_cup"; served by WorldCup). */
    final JsonNode worldCup;
    private final Clock clock;
    private final LocalDate today;

    /** Follows, as push subscriptions: device token -> "category|entity_type|entity_id". */
    final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();

    Store(Clock clock) throws IOException {
        this.clock = clock;
        this.today = LocalDate.now(clock.withZone(ZoneOffset.UTC));
        JsonNode root;
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            root = new ObjectMapper().readTree(in);
        }
        app = root.get("app");
        remoteFeatures = root.get("remote_features");
        root.get("regions").forEach(n -> regions.put(n.get("id").asLong(), n));
        root.get("tournaments").forEach(n -> tournaments.put(n.get("id").asLong(), n));
        root.get("teams").forEach(n -> teams.put(n.get("id").asLong(), n));
        root.get("players").forEach(n -> players.put(n.get("id").asLong(), n));
        root.get("matches").forEach(n -> matches.put(n.get("id").asLong(), n));
        root.get("popular_teams").forEach(n -> popularTeams.add(n.asLong()));
        root.get("coupons").forEach(coupons::add);
        womenTab = root.get("women_tab");
        transferRumours = root.get("transfer_rumours");
        worldCup = root.get("world_cup");
        teamApprovals = root.get("team_approvals");
    }

    Instant now() {
        return clock.instant();
    }

    Instant kickoff(JsonNode m) {
        return at(m.get("day").asLong(), m.get("kickoff").asText());
    }

    /** The instant of a day relative to today (UTC) and a time of day. */
    Instant at(long day, String time) {
        return today.plusDays(day).atTime(LocalTime.parse(time)).toInstant(ZoneOffset.UTC);
    }

    /** Whole minutes since kickoff (negative before it). */
    long elapsed(JsonNode m) {
        return Math.floorDiv(now().getEpochSecond() - kickoff(m).getEpochSecond(), 60);
    }

    /** "before", "live" or "after": 45 minutes, a 15 minute pause, 45 minutes. */
    String status(JsonNode m) {
        long e = elapsed(m);
        if (e < 0) return "before";
        return e < 105 ? "live" : "after";
    }

    /** The match minute: 0 before kickoff, 1-45, 45 in the pause, 46-90, 90 after. */
    int minute(JsonNode m) {
        long e = elapsed(m);
        if (e < 0) return 0;
        if (e < 45) return (int) e + 1;
        if (e < 60) return 45;
        if (e < 105) return (int) (e - 60) + 46;
        return 90;
    }

    /** first_half, halftime_pause or second_half while live, else null. */
    String statusDetail(JsonNode m) {
        if (!"live".equals(status(m))) return null;
        long e = elapsed(m);
        return e < 45 ? "first_half" : e < 60 ? "halftime_pause" : "second_half";
    }

    /** The events played so far, in order. */
    List<JsonNode> playedEvents(JsonNode m) {
        List<JsonNode> out = new ArrayList<>();
        if ("before".equals(status(m))) return out;
        int minute = minute(m);
        for (JsonNode ev : m.get("events")) {
            if (ev.get("minute").asInt() <= minute) out.add(ev);
        }
        return out;
    }

    /** Goals {home, away} from the goal events up to and including the given minute. */
    int[] goals(JsonNode m, int upToMinute) {
        int[] g = new int[2];
        for (JsonNode ev : playedEvents(m)) {
            if ("goal".equals(ev.get("type").asText()) && ev.get("minute").asInt() <= upToMinute) {
                g["home".equals(ev.get("side").asText()) ? 0 : 1]++;
            }
        }
        return g;
    }

    int[] redCards(JsonNode m) {
        int[] r = new int[2];
        for (JsonNode ev : playedEvents(m)) {
            if ("card".equals(ev.get("type").asText()) && "red".equals(ev.path("detail").asText())) {
                r["home".equals(ev.get("side").asText()) ? 0 : 1]++;
            }
        }
        return r;
    }

    // ---- queries

    List<JsonNode> sortedByKickoff(java.util.stream.Stream<JsonNode> s) {
        return s.sorted(Comparator.comparing(this::kickoff).thenComparing(m -> m.get("id").asLong()))
                .collect(Collectors.toList());
    }

    /** Matches kicking off on the given local date, with the client's UTC offset in minutes. */
    List<JsonNode> matchesOfDay(LocalDate date, long utcOffsetMinutes) {
        Instant from = date.atStartOfDay().toInstant(ZoneOffset.UTC).minusSeconds(utcOffsetMinutes * 60);
        Instant to = from.plusSeconds(24 * 3600);
        return sortedByKickoff(matches.values().stream().filter(m -> {
            Instant k = kickoff(m);
            return !k.isBefore(from) && k.isBefore(to);
        }));
    }

    List<JsonNode> matchesOfTeam(long teamId) {
        return sortedByKickoff(matches.values().stream()
                .filter(m -> m.get("home").asLong() == teamId || m.get("away").asLong() == teamId));
    }

    List<JsonNode> matchesOfTournament(long tournamentId) {
        return sortedByKickoff(matches.values().stream().filter(m -> m.get("tournament").asLong() == tournamentId));
    }

    /** The team's finished matches, latest first. */
    List<JsonNode> recentMatchesOfTeam(long teamId) {
        List<JsonNode> done = matchesOfTeam(teamId).stream().filter(m -> "after".equals(status(m)))
                .collect(Collectors.toList());
        java.util.Collections.reverse(done);
        return done;
    }

    List<JsonNode> squad(long teamId) {
        return players.values().stream().filter(p -> p.get("team").asLong() == teamId).collect(Collectors.toList());
    }

    List<Long> tournamentsOfTeam(long teamId) {
        return matchesOfTeam(teamId).stream().map(m -> m.get("tournament").asLong()).distinct()
                .collect(Collectors.toList());
    }

    /** Standings row of one team, filled from the tournament's finished (and, live, running) matches. */
    static final class Row {
        final long team;
        int played, wins, draws, losses, goalsFor, goalsAgainst;
        boolean live;
        final StringBuilder form = new StringBuilder();

        Row(long team) {
            this.team = team;
        }

        int points() {
            return wins * 3 + draws;
        }
    }

    List<Row> standings(long tournamentId) {
        return standings(matchesOfTournament(tournamentId), teams);
    }

    /** The standings of these matches; ties end on the names of the teams (from teamsById). */
    List<Row> standings(List<JsonNode> ms, Map<Long, JsonNode> teamsById) {
        Map<Long, Row> rows = new LinkedHashMap<>();
        for (JsonNode m : ms) {
            long h = m.get("home").asLong(), a = m.get("away").asLong();
            rows.computeIfAbsent(h, Row::new);
            rows.computeIfAbsent(a, Row::new);
            String st = status(m);
            if ("before".equals(st)) continue;
            int[] g = goals(m, 90);
            add(rows.get(h), g[0], g[1], "live".equals(st));
            add(rows.get(a), g[1], g[0], "live".equals(st));
        }
        List<Row> out = new ArrayList<>(rows.values());
        out.sort(Comparator.comparingInt(Row::points).reversed()
                .thenComparing(Comparator.comparingInt((Row r) -> r.goalsFor - r.goalsAgainst).reversed())
                .thenComparing(Comparator.comparingInt((Row r) -> r.goalsFor).reversed())
                .thenComparing(r -> teamsById.get(r.team).get("name").asText()));
        return out;
    }

    private static void add(Row r, int scored, int conceded, boolean live) {
        r.played++;
        r.goalsFor += scored;
        r.goalsAgainst += conceded;
        char f;
        if (scored > conceded) {
            r.wins++;
            f = 'W';
        } else if (scored == conceded) {
            r.draws++;
            f = 'D';
        } else {
            r.losses++;
            f = 'L';
        }
        r.live |= live;
        r.form.append(f);
        if (r.form.length() > 5) r.form.deleteCharAt(0);
    }

    String playerName(JsonNode p) {
        return p.get("first_name").asText() + " " + p.get("last_name").asText();
    }

    /** Case-insensitive search by name: names that start with the query rank before other matches. */
    Map<String, List<JsonNode>> search(String query, List<String> types) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        Map<String, List<JsonNode>> out = new LinkedHashMap<>();
        if (q.isEmpty()) return out;
        if (types.contains("team")) out.put("team", byName(teams.values(), n -> n.get("name").asText(), q));
        if (types.contains("player")) out.put("player", byName(players.values(), this::playerName, q));
        if (types.contains("tournament")) out.put("tournament", byName(tournaments.values(), n -> n.get("name").asText(), q));
        return out;
    }

    private static List<JsonNode> byName(java.util.Collection<JsonNode> all,
                                         java.util.function.Function<JsonNode, String> name, String q) {
        Map<JsonNode, Integer> rank = new HashMap<>();
        for (JsonNode n : all) {
            String s = name.apply(n).toLowerCase(Locale.ROOT);
            int r = s.startsWith(q) ? 0 : s.contains(" " + q) ? 1 : s.contains(q) ? 2 : -1;
            if (r >= 0) rank.put(n, r);
        }
        return rank.keySet().stream().sorted(Comparator.comparingInt((JsonNode n) -> rank.get(n))
                .thenComparing(n -> name.apply(n))).collect(Collectors.toList());
    }

    /** How many devices follow an entity (a subscription of any category counts once per device). */
    long followers(String entityType, long id) {
        String key = "|" + entityType + "|" + id;
        return subscriptions.values().stream().filter(set -> set.stream().anyMatch(s -> s.endsWith(key))).count();
    }

    /** Finds the data set's entity with the given sportradar id, of one type. */
    /** The sportradar ids of every entity (team, player, tournament, match, season) with this id. */
    List<Long> sportradarIdsOf(long id) {
        List<Long> found = new ArrayList<>();
        for (Map<Long, JsonNode> pool : List.of(teams, players, tournaments, matches)) {
            JsonNode n = pool.get(id);
            if (n != null && n.has("sportradar_id")) found.add(n.get("sportradar_id").asLong());
        }
        for (JsonNode t : tournaments.values()) {
            if (t.get("season").path("id").asLong(-1) == id) found.add(t.get("season").get("sportradar_id").asLong());
        }
        return found;
    }

    Long bySportradarId(String entityType, long srId) {
        Map<Long, JsonNode> pool;
        switch (entityType) {
            case "team": pool = teams; break;
            case "player": pool = players; break;
            case "tournament": pool = tournaments; break;
            case "match": pool = matches; break;
            case "season":
                for (JsonNode t : tournaments.values()) {
                    if (t.get("season").path("sportradar_id").asLong(-1) == srId) return t.get("season").get("id").asLong();
                }
                return null;
            default: return null;
        }
        for (JsonNode n : pool.values()) {
            if (n.path("sportradar_id").asLong(-1) == srId) return n.get("id").asLong();
        }
        return null;
    }
}
