/*
 * Serves HTTP on one local port by computing answers from a shared Store and Wire that the
 * constructor builds once, wiring the handlers together (legacyMatches gets worldCup after both
 * exist). handle reads each request through read, which decodes the query, the bearer token and a
 * body parsed as JSON when Content-Type contains "json" and as MessagePack otherwise, and strips
 * one trailing slash. Before routing, handle sets Wire's requestBaseUrl from the Host header.
 * route then tries prefixes and patterns in a fixed order, and any method other than GET gets 405
 * once the handlers that accept writes are passed. A null reply becomes 404, an
 * IllegalArgumentException (a bad id, date or offset) 400, and any other runtime failure 500. Push
 * follows and known device tokens are kept only in memory.
 */
package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.msgpack.jackson.dataformat.MessagePackFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * A local stand-in for the servers the app calls, for runs and tests on this machine. It serves, on
 * one port, the endpoints and fields the app's own request and response classes use:
 * <ul>
 * <li>the multiball API (multiball/api/MultiballService: Retrofit + MessagePack, ApiModuleMultiball's
 *   "multiball-endpoint"), which the Ktor clients in platform/components and profile/model also call
 *   (same paths, other host names);</li>
 * <li>the demux API (MultiballDemuxService, JSON: /forza_ids, /sportradar_ids);</li>
 * <li>the legacy JSON API ("default-endpoint", Host.FOOTBALL_ADDICTS: LegacyService /apps/{appId}; StadiumRequest /stadia/{id};
 *   TeamsRequest /teams; CategoriesRequest /categories; CountriesRequest /countries; PlayerBioRequest /players/{id};
 *   PlayerStatsRequest /players/{id}/current_season_stats; the SearchRequest requests, POST /search and /search/teams;
 *   the match and table requests, {@link LegacyMatches}; the push registrations, {@link LegacyPush}; the app news, {@link LegacyAppNews});</li>
 * <li>the accounts API (platform/network and profile/model: sign-in and sign-up with a one-time
 *   code, token refresh, profile, statistics; MessagePack);</li>
 * <li>the player-of-the-match votes (screens/potm/api/PlayerOfTheMatchService: /glue/api/potm, JSON);</li>
 * <li>the remote features (features/devcycle/DevCycleServiceImpl: DevCycle's /v1/variables and /v1/features);</li>
 * <li>the coupons API (ad_system/coupons: JSON, /coupons);</li>
 * <li>a cup's playoff tree (screens/playoff_trees/Network.kt playoffTree: JSON, /PlayoffTrees/playoff-tree-{id}.json);</li>
 * <li>the image host the url_templates name (a plain badge per id).</li>
 * </ul>
 * Answers are computed from the data set in src/main/resources/data.json (see {@link Store}); follows
 * (push subscriptions), profiles and sessions live in memory. One-time codes are random and appear
 * only in this server's console output.
 *
 * <p>Start: {@code mvn -q -f stubs/server compile exec:java} (port 8089), or with
 * {@code -Dexec.args="--port N"}.
 */
public final class Main {

    private static final ObjectMapper MSGPACK = new ObjectMapper(new MessagePackFactory());
    private static final ObjectMapper JSON = new ObjectMapper();

    private final Store store;
    private final Wire wire;
    private final Accounts accounts;
    private final PlayerOfTheMatch playerOfTheMatch;
    private final RemoteFeatures remoteFeatures;
    private final WomenTab womenTab;
    private final Discover discover;
    private final LegacyAppNews legacyAppNews;
    private final LegacyMatches legacyMatches;
    private final SeasonPredictions seasonPredictions;
    private final LegacyMatchList legacyMatchList;
    private final WorldCup worldCup;
    private final LegacyPush legacyPush = new LegacyPush();

    private Main(Store store, String selfUrl) {
        this.store = store;
        this.wire = new Wire(store, selfUrl);
        this.accounts = new Accounts(store);
        this.playerOfTheMatch = new PlayerOfTheMatch(store);
        this.remoteFeatures = new RemoteFeatures(store.remoteFeatures);
        this.womenTab = new WomenTab(store);
        this.discover = new Discover(store);
        this.legacyAppNews = new LegacyAppNews(store);
        this.legacyMatches = new LegacyMatches(store);
        this.seasonPredictions = new SeasonPredictions(store);
        this.legacyMatchList = new LegacyMatchList(store, legacyMatches);
        this.worldCup = new WorldCup(store, legacyMatchList);
        legacyMatches.worldCup = worldCup;
    }

    public static void main(String[] args) throws IOException {
        int port = 8089;
        for (int i = 0; i + 1 < args.length; i++) {
            if ("--port".equals(args[i])) port = Integer.parseInt(args[i + 1]);
        }
        System.setProperty("java.awt.headless", "true");
        Main main = new Main(new Store(Clock.systemUTC()), "http://127.0.0.1:" + port);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", main::handle);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("stub server: listening on http://127.0.0.1:" + port
                + " (set the app's api.base.url to this address)");
    }

    /** An answer: status, content type and bytes. */
    record Reply(int status, String type, byte[] body) {
        static Reply msgpack(Object o) {
            try {
                return new Reply(200, "application/msgpack", MSGPACK.writeValueAsBytes(o));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        static Reply json(Object o) {
            try {
                return new Reply(200, "application/json; charset=utf-8", JSON.writeValueAsBytes(o));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        static Reply status(int status) {
            return new Reply(status, "application/json; charset=utf-8", new byte[0]);
        }
    }

    /** One request: method, path, query parameters, bearer token and the body read as a tree. */
    record Call(String method, String path, Map<String, String> query, String bearer, JsonNode body) {
        String q(String name) {
            return query.getOrDefault(name, "");
        }

        List<Long> ids(String name) {
            return Arrays.stream(q(name).split(",")).map(String::trim).filter(s -> s.matches("\\d+"))
                    .map(Long::parseLong).collect(Collectors.toList());
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call call = read(ex);
            String host = ex.getRequestHeaders().getFirst("Host");
            wire.requestBaseUrl.set(host == null ? null : "http://" + host);
            reply = route(call);
            if (reply == null) reply = Reply.status(404);
        } catch (IllegalArgumentException e) {
            reply = Reply.status(400);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.status(500);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status());
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.getResponseHeaders().set("Date", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
                .format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)));
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        if (reply.body().length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        }
        ex.close();
    }

    private static Call read(HttpExchange ex) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
                query.put(k, v);
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        byte[] bytes = ex.getRequestBody().readAllBytes();
        JsonNode body = null;
        if (bytes.length > 0) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            body = (type.contains("json") ? JSON : MSGPACK).readTree(bytes);
        }
        String path = ex.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return new Call(ex.getRequestMethod(), path, query, bearer, body);
    }

    private static final Pattern ID = Pattern.compile("\\d+");

    /** Matches path against a pattern whose "{}" parts are numbers or date segments; null if no match. */
    private static String[] match(String path, String pattern) {
        String[] p = pattern.split("/"), s = path.split("/");
        if (p.length != s.length) return null;
        List<String> vars = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("{}")) vars.add(s[i]);
            else if (!p[i].equals(s[i])) return null;
        }
        return vars.toArray(new String[0]);
    }

    /** Legacy JSON API (StadiumRequest): the stadium of the team that plays there, {id, name}. */
    private Reply stadium(long id) {
        for (JsonNode team : store.teams.values()) {
            JsonNode stadium = team.get("stadium");
            if (stadium != null && stadium.get("id").asLong() == id) {
                return Reply.json(map("id", id, "name", stadium.get("name").asText()));
            }
        }
        return null;
    }

    /**
     * The legacy API's team list (remote/requests/TeamsRequest, JSON): id, name, status, women,
     * country_id (the team's region), national and placeholder of every team.
     */
    private Reply legacyTeams() {
        List<Object> out = new ArrayList<>();
        List<JsonNode> teams = new ArrayList<>(store.teams.values());
        teams.addAll(worldCup.teams());
        for (JsonNode t : teams) {
            out.add(map("id", t.get("id").asLong(), "name", t.get("name").asText(), "status", true,
                    "women", "female".equals(t.path("sex").asText()), "country_id", t.get("region").asLong(),
                    "national", t.path("national").asBoolean(), "placeholder", false));
        }
        return Reply.json(out);
    }

    /**
     * The legacy API's categories (remote/requests/CategoriesRequest, JSON): each region as a
     * category with id, name, status and country_id (the region itself, as the team list gives it).
     */
    private Reply legacyCategories() {
        List<Object> out = new ArrayList<>();
        for (JsonNode r : store.regions.values()) {
            out.add(map("id", r.get("id").asLong(), "name", r.get("name").asText(), "status", true,
                    "country_id", r.get("id").asLong()));
        }
        return Reply.json(out);
    }

    /** The legacy API's countries (remote/requests/CountriesRequest, JSON): id, name and status of each region. */
    private Reply legacyCountries() {
        List<Object> out = new ArrayList<>();
        for (JsonNode r : store.regions.values()) {
            out.add(map("id", r.get("id").asLong(), "name", r.get("name").asText(), "status", true));
        }
        return Reply.json(out);
    }

    /**
     * The legacy API's player bio (remote/requests/PlayerBioRequest, JSON): names, height, weight,
     * position, preferred foot, shirt number, date of birth (yyyy-MM-dd), nationality_id (the
     * player's region, a country of /countries) and club_team_id (his team).
     */
    private Reply legacyPlayerBio(long id) {
        JsonNode p = store.players.get(id);
        if (p == null) return null;
        String first = p.get("first_name").asText(), last = p.get("last_name").asText();
        return Reply.json(map("id", id, "first_name", first, "last_name", last, "name", first + " " + last,
                "height", p.get("height").asInt(), "weight", p.get("weight").asInt(),
                "position", p.get("position").asText(), "preferred_foot", p.get("preferred_foot").asText(),
                "shirt_number", p.get("shirt").asInt(), "date_of_birth", p.get("birthdate").asText(),
                "nationality_id", p.get("region").asLong(), "club_team_id", p.get("team").asLong()));
    }

    /**
     * The legacy API's current season stats of a player (remote/requests/PlayerStatsRequest, JSON):
     * his counts in the first of his team's tournaments he played in (as the multiball API counts
     * them from the played events), under the legacy names, with unique_tournament_id and the
     * season's name as season_year; only player_id when he has played in none.
     */
    @SuppressWarnings("unchecked")
    private Reply legacyPlayerStats(long id) {
        if (!store.players.containsKey(id)) return null;
        List<Object> seasons = wire.playerStats(id);
        if (seasons.isEmpty()) return Reply.json(map("player_id", id));
        Map<String, Object> season = (Map<String, Object>) seasons.get(0);
        Map<String, Object> s = (Map<String, Object>) season.get("statistics");
        int played = (Integer) s.get("matches_played"), subIn = (Integer) s.get("substituted_in");
        Object tournament = ((Map<String, Object>) season.get("tournament")).get("id");
        return Reply.json(map("player_id", id,
                "unique_tournament_id", tournament,
                "season_year", store.tournaments.get(((Number) tournament).longValue()).path("season").path("name").asText(),
                "matches", played, "matches_starting", played - subIn, "minutes_played", s.get("minutes_played"),
                "goals", s.get("goals_scored"), "assists", s.get("assists"), "yellows", s.get("yellow_cards"),
                "reds", s.get("red_cards"), "substs_in", subIn, "substs_out", s.get("substituted_out")));
    }

    /**
     * The legacy API's search (remote/requests/SearchRequest and the requests on it, JSON): the posted
     * query matched against team and tournament names, as sections of hits ("teams", "tournaments"),
     * or, for /search/teams, the team hits alone; the posted request_metadata is handed back under
     * metadata.request_metadata.
     */
    private Reply legacySearch(Call c, boolean teamsOnly) {
        JsonNode body = c.body();
        String query = body == null ? "" : body.path("query").asText();
        Map<String, List<JsonNode>> found = store.search(query, teamsOnly ? List.of("team") : List.of("team", "tournament"));
        Object metadata = map("request_metadata", body == null ? map() : body.path("request_metadata"));
        List<Object> teams = legacyHits("team", found.getOrDefault("team", List.of()));
        if (teamsOnly) return Reply.json(map("metadata", metadata, "hits", teams));
        return Reply.json(map("metadata", metadata, "sections", List.of(
                map("section_type_id", "teams", "show", teams),
                map("section_type_id", "tournaments", "show", legacyHits("tournament", found.getOrDefault("tournament", List.of()))))));
    }

    private static List<Object> legacyHits(String type, List<JsonNode> nodes) {
        return nodes.stream().map(n -> (Object) map("type", type, "object_id", n.get("id").asLong(),
                "name", n.get("name").asText())).collect(Collectors.toList());
    }

    private static final Pattern PLAYOFF_TREE = Pattern.compile("/PlayoffTrees/playoff-tree-(\\d+)\\.json");
    private static final DateTimeFormatter TREE_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssX")
            .withZone(java.time.ZoneOffset.UTC);
    private static final List<String> ROUNDS_FROM_FINAL = List.of("final", "semi_final", "quarter_final",
            "round_of_16", "round_of_32", "round_of_64");

    /**
     * A cup's playoff tree (screens/playoff_trees: PlayoffTree, TreeRound, TreeMatch; JSON, the tree URL
     * the playoff-trees feature names): the cup's matches by round, each round single-legged and named by
     * its distance from the last round (final, semi_final ...), each match with id, team names and
     * kickoff ("yyyy-MM-dd HH:mm:ssZ"). 404 for a tournament that is no cup.
     */
    private Reply playoffTree(long tournamentId) {
        JsonNode t = store.tournaments.get(tournamentId);
        if (t == null || !t.path("cup").asBoolean()) return null;
        Map<Integer, List<JsonNode>> byRound = new java.util.TreeMap<>();
        for (JsonNode m : store.matchesOfTournament(tournamentId)) {
            byRound.computeIfAbsent(m.get("round").asInt(), r -> new ArrayList<>()).add(m);
        }
        List<Object> rounds = new ArrayList<>();
        int fromFinal = byRound.size();
        for (List<JsonNode> round : byRound.values()) {
            fromFinal--;
            List<Object> matches = round.stream().map(m -> map("id", m.get("id").asLong(),
                    "home_team_name", store.teams.get(m.get("home").asLong()).get("name").asText(),
                    "away_team_name", store.teams.get(m.get("away").asLong()).get("name").asText(),
                    "date", TREE_DATE.format(store.kickoff(m)))).collect(Collectors.toList());
            rounds.add(map("identifier", fromFinal < ROUNDS_FROM_FINAL.size() ? ROUNDS_FROM_FINAL.get(fromFinal)
                    : "round_" + (byRound.size() - fromFinal), "is_double_legged", false, "matches", matches));
        }
        return Reply.json(map("round_count", byRound.size(), "rounds", rounds));
    }

    private static long id(String s) {
        if (!ID.matcher(s).matches()) throw new IllegalArgumentException(s);
        return Long.parseLong(s);
    }

    private Reply route(Call c) {
        String p = c.path();
        String[] v;
        if (p.startsWith("/api/v1/")) return accounts.route(c);
        if (p.startsWith("/images/")) return Images.serve(store, p);
        if (p.equals("/forza_ids") && c.method().equals("GET")) return demux(c);
        if (p.equals("/sportradar_ids") && c.method().equals("GET")) return reverseDemux(c);
        if ((v = match(p, "/apps/{}")) != null) return Reply.json(store.app);
        if ((v = match(p, "/stadia/{}")) != null) return stadium(id(v[0]));
        java.util.regex.Matcher tree = PLAYOFF_TREE.matcher(p);
        if (tree.matches() && c.method().equals("GET")) return playoffTree(Long.parseLong(tree.group(1)));
        if (p.endsWith("push_subscriptions") || p.contains("/push_subscriptions/")) return pushSubscriptions(c);
        if (p.equals("/glue/api/potm")) return playerOfTheMatch.route(c);
        if (p.equals("/v1/variables") || p.equals("/v1/features")) return remoteFeatures.route(c);
        if (LegacyPush.serves(p)) return legacyPush.route(c);
        if (p.equals("/search") && c.method().equals("POST")) return legacySearch(c, false);
        if (p.equals("/search/teams") && c.method().equals("POST")) return legacySearch(c, true);
        if (p.equals("/search/players") && c.method().equals("POST")) return LegacyPlayerSearch.search(store, c);
        if (p.equals("/startup_guide")) return LegacyStartupGuide.guide(store);
        if (p.matches("/app_config/[^/]+/leagues_cups_associations")) return LegacyStartupGuide.associations(store);
        if (p.matches("/matches/\\d+/predictions") && c.method().equals("POST")) return legacyMatches.route(c);
        if (LegacyTransferNews.serves(p)) return new LegacyTransferNews(store).route(c);
        if (LegacyTeamApproval.serves(p)) return new LegacyTeamApproval(store).route(c);
        if (SeasonPredictions.serves(p)) return seasonPredictions.route(c);
        if (!c.method().equals("GET")) return Reply.status(405);
        if (p.equals("/discover_stories")) return discover.stories();
        if (p.equals("/teams")) return legacyTeams();
        if (p.equals("/categories")) return legacyCategories();
        if (p.equals("/countries")) return legacyCountries();
        if ((v = match(p, "/players/{}")) != null) return legacyPlayerBio(id(v[0]));
        if ((v = match(p, "/players/{}/current_season_stats")) != null) return legacyPlayerStats(id(v[0]));
        if (worldCup.serves(c)) return worldCup.route(c);
        if (LegacyMatchList.serves(p)) return legacyMatchList.route(c);
        if (LegacyMatches.serves(p)) return legacyMatches.route(c);
        if (LegacyAppNews.serves(p)) return legacyAppNews.route(c);
        if (LegacyTeamSuits.serves(p)) return new LegacyTeamSuits(store).route(c);
        if (LegacyTopScorers.serves(p)) return new LegacyTopScorers(store, wire).route(c);
        if (LegacyTeamPages.serves(p)) return new LegacyTeamPages(store, wire).route(c);

        if ((v = match(p, "/v1/calendar/{}/matches")) != null) {
            return Reply.msgpack(map("matches", matches(store.matchesOfDay(date(v[0]), offset(c))),
                    "tv_listings_count", 0, "url_templates", wire.urlTemplates()));
        }
        if ((v = match(p, "/v1/calendar/{}/popular_match_ids")) != null) {
            List<Long> ids = store.matchesOfDay(date(v[0]), offset(c)).stream()
                    .sorted(java.util.Comparator.comparingLong((JsonNode m) ->
                            store.tournaments.get(m.get("tournament").asLong()).get("priority").asLong()))
                    .map(m -> m.get("id").asLong()).collect(Collectors.toList());
            return Reply.msgpack(map("popular_match_ids", ids, "url_templates", wire.urlTemplates()));
        }
        if (p.equals("/v1/matches")) {
            List<JsonNode> found = c.ids("ids").stream().map(store.matches::get).filter(m -> m != null)
                    .collect(Collectors.toList());
            return Reply.msgpack(map("matches", matches(found), "url_templates", wire.urlTemplates()));
        }
        if ((v = match(p, "/v1/matches/{}")) != null) {
            JsonNode m = store.matches.get(id(v[0]));
            return m == null ? null : Reply.msgpack(map("match", wire.matchInfo(m), "url_templates", wire.urlTemplates()));
        }
        if ((v = match(p, "/v1/matches/{}/lineups")) != null) {
            JsonNode m = store.matches.get(id(v[0]));
            return m == null ? null : Reply.msgpack(map("lineups", wire.lineups(m), "url_templates", wire.urlTemplates()));
        }
        if ((v = match(p, "/v1/matches/{}/statistics")) != null) {
            JsonNode m = store.matches.get(id(v[0]));
            Map<String, Object> statistics = m == null ? null : wire.statistics(m);
            return statistics == null ? null : Reply.msgpack(map("statistics", statistics, "url_templates", wire.urlTemplates()));
        }
        if ((v = match(p, "/v2/matches/{}/periods")) != null) {
            JsonNode m = store.matches.get(id(v[0]));
            return m == null ? null : Reply.msgpack(map("periods", wire.periods(m), "url_templates", wire.urlTemplates()));
        }
        if ((v = match(p, "/v1/matches/{}/standings")) != null) {
            JsonNode m = store.matches.get(id(v[0]));
            return m == null ? null : tables(List.of(m.get("tournament").asLong()));
        }
        if ((v = match(p, "/v1/teams/{}/standings")) != null) {
            long team = id(v[0]);
            return store.teams.containsKey(team) ? tables(store.tournamentsOfTeam(team)) : null;
        }
        if ((v = match(p, "/v1/tournaments/{}/tables")) != null) return EntityPages.tables(store, wire, id(v[0]));
        if ((v = match(p, "/unique_tournaments/{}/current_season")) != null) return EntityPages.currentSeason(store, id(v[0]));
        if ((v = match(p, "/v1/tournaments/{}/standings")) != null) {
            long t = id(v[0]);
            return store.tournaments.containsKey(t) ? tables(List.of(t)) : null;
        }
        if ((v = match(p, "/v1/tournaments/{}/player_leaderboards/{}")) != null) {
            long t = id(v[0]);
            if (!store.tournaments.containsKey(t)) return null;
            if (!List.of("goals", "assists", "goals_by_penalty", "goals_by_head", "own_goals").contains(v[1])) return null;
            return Reply.msgpack(map("leaderboard", wire.leaderboard(t, v[1]), "url_templates", wire.urlTemplates()));
        }
        if ((v = match(p, "/v1/teams/{}/matches")) != null) {
            long team = id(v[0]);
            return store.teams.containsKey(team) ? teamMatches(store.matchesOfTeam(team)) : null;
        }
        if ((v = match(p, "/v1/teams/{}/recent_matches")) != null) {
            long team = id(v[0]);
            return store.teams.containsKey(team) ? teamMatches(store.recentMatchesOfTeam(team)) : null;
        }
        if ((v = match(p, "/v1/tournaments/{}/matches")) != null) {
            long t = id(v[0]);
            return store.tournaments.containsKey(t) ? teamMatches(store.matchesOfTournament(t)) : null;
        }
        if ((v = match(p, "/v1/teams/{}/squad")) != null) {
            long team = id(v[0]);
            if (!store.teams.containsKey(team)) return null;
            // The squad is listed by position (goalkeepers first), as the team page's squad card expects.
            List<String> order = List.of("goalkeeper", "defender", "midfielder", "forward");
            List<Object> squad = store.squad(team).stream()
                    .sorted(java.util.Comparator.comparingInt(n -> order.indexOf(n.get("position").asText())))
                    .map(n -> wire.player(n.get("id").asLong()))
                    .collect(Collectors.toList());
            return Reply.msgpack(map("players", squad, "url_templates", wire.urlTemplates()));
        }
        if ((v = match(p, "/v1/teams/{}/tournaments")) != null) {
            long team = id(v[0]);
            if (!store.teams.containsKey(team)) return null;
            return Reply.msgpack(map("tournaments", store.tournamentsOfTeam(team).stream().map(wire::tournament)
                    .collect(Collectors.toList()), "url_templates", wire.urlTemplates()));
        }
        if (p.equals("/v1/teams/popular") || p.equals("/v2/teams/popular") || p.equals("/v1/startup_guide")) {
            String sex = c.q("sex");
            List<Object> teams = store.popularTeams.stream()
                    .filter(t -> sex.isEmpty() || sex.equals(store.teams.get(t).get("sex").asText()))
                    .map(wire::team).collect(Collectors.toList());
            // wc_onboarding reads /v2/teams/popular as a TeamsResponse, the others a PopularTeamsResponse
            return Reply.msgpack(map(p.startsWith("/v2/") ? "teams" : "popular_teams", teams,
                    "url_templates", wire.urlTemplates()));
        }
        if ((v = match(p, "/v1/teams/{}")) != null) {
            long team = id(v[0]);
            return store.teams.containsKey(team)
                    ? Reply.msgpack(map("team", wire.team(team), "url_templates", wire.urlTemplates())) : null;
        }
        if (p.equals("/v1/teams")) {
            return Reply.msgpack(map("teams", c.ids("ids").stream().filter(store.teams::containsKey).map(wire::team)
                    .collect(Collectors.toList()), "url_templates", wire.urlTemplates()));
        }
        if ((v = match(p, "/v1/players/{}")) != null) {
            long player = id(v[0]);
            return store.players.containsKey(player)
                    ? Reply.msgpack(map("player", wire.player(player), "url_templates", wire.urlTemplates())) : null;
        }
        if ((v = match(p, "/v1/players/{}/current_season_stats")) != null) {
            long player = id(v[0]);
            return store.players.containsKey(player)
                    ? Reply.msgpack(map("stats", wire.playerStats(player), "url_templates", wire.urlTemplates())) : null;
        }
        // The data set holds no injuries or suspensions: a known player is available.
        if ((v = match(p, "/v2/players/{}/availability")) != null) {
            return store.players.containsKey(id(v[0])) ? Reply.msgpack(map("suspensions", List.of(),
                    "absences", List.of(), "url_templates", wire.urlTemplates())) : null;
        }
        if (p.equals("/v1/players")) {
            return Reply.msgpack(map("players", c.ids("ids").stream().filter(store.players::containsKey)
                    .map(wire::player).collect(Collectors.toList()), "url_templates", wire.urlTemplates()));
        }
        if ((v = match(p, "/v1/tournaments/{}")) != null) {
            long t = id(v[0]);
            return store.tournaments.containsKey(t)
                    ? Reply.msgpack(map("tournament", wire.tournament(t), "url_templates", wire.urlTemplates())) : null;
        }
        if (p.equals("/v1/tournaments")) {
            return Reply.msgpack(map("tournaments", c.ids("ids").stream().filter(store.tournaments::containsKey)
                    .map(wire::tournament).collect(Collectors.toList()), "url_templates", wire.urlTemplates()));
        }
        if (p.equals("/coupons")) return coupons();
        if (p.equals("/cards.json")) return womenTab.feed((String) wire.urlTemplates().get("base_url"));
        if (p.equals("/v1/search")) return search(c);
        if (p.equals("/v1/home")) return home(c);
        return null;
    }

    private List<Object> matches(List<JsonNode> ms) {
        return ms.stream().map(wire::match).collect(Collectors.toList());
    }

    private Reply teamMatches(List<JsonNode> ms) {
        return Reply.msgpack(map("matches", matches(ms), "url_templates", wire.urlTemplates()));
    }

    private Reply tables(List<Long> tournamentIds) {
        return Reply.msgpack(map("league_tables", tournamentIds.stream().map(wire::leagueTable)
                .collect(Collectors.toList()), "url_templates", wire.urlTemplates()));
    }

    private static LocalDate date(String s) {
        try {
            return s.length() == 8 ? LocalDate.parse(s, DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException(s);
        }
    }

    private static long offset(Call c) {
        String o = c.q("utc_offset");
        if (o.isEmpty()) return 0;
        if (!o.matches("-?\\d+")) throw new IllegalArgumentException(o);
        return Long.parseLong(o);
    }

    /**
     * Coupons API (ad_system/coupons CouponsServiceImpl, JSON, at the remote "coupons-url"): {"coupons": [...]}
     * from the data set's coupons; a coupon closes at its first match's kickoff, its matches keep the
     * data set's order as their index, each with its figure per prediction.
     */
    private Reply coupons() {
        List<Object> out = new ArrayList<>();
        for (JsonNode coupon : store.coupons) {
            List<Object> matches = new ArrayList<>();
            java.time.Instant closesAt = null;
            for (JsonNode cm : coupon.get("matches")) {
                JsonNode m = store.matches.get(cm.get("match").asLong());
                java.time.Instant kickoff = store.kickoff(m);
                if (closesAt == null || kickoff.isBefore(closesAt)) closesAt = kickoff;
                matches.add(map("index", matches.size(), "match_id", m.get("id").asLong(), "predictions", cm.get("predictions")));
            }
            Map<String, Object> o = map("id", coupon.get("id").asText(), "name", coupon.get("name").asText(),
                    "type", coupon.get("type").asText(), "combination_price", coupon.get("combination_price").asDouble(),
                    "closes_at", String.valueOf(closesAt), "matches", matches);
            if (coupon.has("max_combinations")) o.put("max_combinations", coupon.get("max_combinations").asLong());
            out.add(o);
        }
        return Reply.json(map("coupons", out));
    }

    /** /v1/search?query=..&types=team,player,tournament: hits by type, the best one as top_hit. */
    private Reply search(Call c) {
        List<String> types = Arrays.asList(c.q("types").isEmpty() ? new String[]{"team", "player", "tournament"}
                : c.q("types").split(","));
        Map<String, List<JsonNode>> found = store.search(c.q("query"), types);
        Map<String, Object> hits = new LinkedHashMap<>();
        Object top = null;
        String q = c.q("query").trim().toLowerCase(java.util.Locale.ROOT);
        for (Map.Entry<String, List<JsonNode>> e : found.entrySet()) {
            List<Object> list = e.getValue().stream().map(n -> wire.hit(e.getKey(), n)).collect(Collectors.toList());
            hits.put(e.getKey() + "s", list);
            if (top == null && !e.getValue().isEmpty()) {
                JsonNode first = e.getValue().get(0);
                String name = "player".equals(e.getKey()) ? store.playerName(first) : first.get("name").asText();
                if (name.toLowerCase(java.util.Locale.ROOT).startsWith(q)) top = list.get(0);
            }
        }
        return Reply.msgpack(map("hits", hits, "url_templates", wire.urlTemplates(), "top_hit", top));
    }

    /** /v1/home?team_ids=..&player_ids=..: each followed team's and player's matches from a week ago on. */
    private Reply home(Call c) {
        java.time.Instant from = store.now().minusSeconds(7 * 24 * 3600);
        Map<String, Object> teamMatches = new LinkedHashMap<>();
        for (long team : c.ids("team_ids")) {
            if (!store.teams.containsKey(team)) continue;
            teamMatches.put(String.valueOf(team), store.matchesOfTeam(team).stream()
                    .filter(m -> store.kickoff(m).isAfter(from)).map(wire::match).collect(Collectors.toList()));
        }
        Map<String, Object> playerMatches = new LinkedHashMap<>();
        for (long player : c.ids("player_ids")) {
            JsonNode pl = store.players.get(player);
            if (pl == null) continue;
            List<JsonNode> squad = store.squad(pl.get("team").asLong());
            String status = squad.indexOf(pl) < 11 ? "starting" : "bench";
            playerMatches.put(String.valueOf(player), store.matchesOfTeam(pl.get("team").asLong()).stream()
                    .filter(m -> store.kickoff(m).isAfter(from))
                    .map(m -> map("match", wire.match(m), "lineup_status", status)).collect(Collectors.toList()));
        }
        return Reply.msgpack(map("home", map("team_matches", teamMatches, "player_matches", playerMatches),
                "url_templates", wire.urlTemplates()));
    }

    /** GET /forza_ids?sportradar_ids=..&entity_type=..: {"forza_ids": {sportradar id: id}} for the known ones. */
    private Reply demux(Call c) {
        Map<String, Long> ids = new LinkedHashMap<>();
        for (long sr : c.ids("sportradar_ids")) {
            Long id = store.bySportradarId(c.q("entity_type"), sr);
            if (id != null) ids.put(String.valueOf(sr), id);
        }
        return Reply.json(map("forza_ids", ids));
    }

    /** GET /sportradar_ids?forza_id=..: {"sportradar_ids": [...]} of the entities with that id. */
    private Reply reverseDemux(Call c) {
        return Reply.json(map("sportradar_ids", store.sportradarIdsOf(Long.parseLong(c.q("forza_id")))));
    }

    private final Set<String> knownDevices = ConcurrentHashMap.newKeySet();

    /**
     * Follows, kept per device token: PUT /v2/push_subscriptions adds, DELETE removes, PUT .../reset
     * replaces the device's set (moving it from previous_device_token), POST /v1/push_subscriptions/pulse
     * answers reset=true when the server holds nothing for the token, so the app sends its set again.
     */
    private Reply pushSubscriptions(Call c) {
        JsonNode b = c.body();
        if (b == null || !b.hasNonNull("device_token")) return Reply.status(400);
        String token = b.get("device_token").asText();
        switch (c.method() + " " + c.path()) {
            case "PUT /v2/push_subscriptions":
                store.subscriptions.computeIfAbsent(token, k -> ConcurrentHashMap.newKeySet()).addAll(keys(b));
                knownDevices.add(token);
                return Reply.status(204);
            case "DELETE /v2/push_subscriptions":
                store.subscriptions.getOrDefault(token, new HashSet<>()).removeAll(keys(b));
                return Reply.status(204);
            case "PUT /v2/push_subscriptions/reset":
                if (b.hasNonNull("previous_device_token")) {
                    store.subscriptions.remove(b.get("previous_device_token").asText());
                    knownDevices.remove(b.get("previous_device_token").asText());
                }
                Set<String> set = ConcurrentHashMap.newKeySet();
                set.addAll(keys(b));
                store.subscriptions.put(token, set);
                knownDevices.add(token);
                System.out.println("push subscriptions of " + token + " reset (" + b.path("reason").asText() + "): "
                        + set.size());
                return Reply.status(204);
            case "POST /v1/push_subscriptions/pulse":
                return Reply.msgpack(map("reset", !knownDevices.contains(token)));
            default:
                return Reply.status(405);
        }
    }

    private static Set<String> keys(JsonNode body) {
        Set<String> out = new HashSet<>();
        for (JsonNode s : body.path("subscriptions")) {
            JsonNode subject = s.path("subject");
            out.add(s.path("category").asText() + "|" + subject.path("entity_type").asText() + "|"
                    + subject.path("entity_id").asLong());
        }
        return out;
    }
}
