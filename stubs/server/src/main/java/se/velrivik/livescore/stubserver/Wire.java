/*
 * Builds the stub server's responses as nested insertion-ordered maps, filled from the JSON
 * records held by a Store, with dates packed as MessagePack extension values. The shared builders
 * region, team, tournament and player are nested inside the larger answers: match, matchInfo,
 * statistics, lineups, periods, leagueTable, leaderboard, playerStats, hit and urlTemplates.
 * Status, minute, elapsed time and the events played so far all come from the Store, so the same
 * match gives different scores, statistics and events as its clock advances. The only per-request
 * state is the thread-local base address, which the caller sets before urlTemplates runs; when it
 * is unset, the default address passed to the constructor is used instead.
 */
package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import org.msgpack.jackson.dataformat.MessagePackExtensionType;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the data set into the multiball API's wire objects, keyed as the app's model classes name
 * their fields (multiball/api/model/entities and response, @JsonProperty). Dates go as the app's
 * MessagePack extension types (multiball/api/serializers/ExtType): -1 a timestamp (4 bytes of
 * seconds, as read by ExtTimestampDeserializer), 1 a calendar date (year as a big-endian short,
 * month, day; ExtDateDeserializer).
 */
final class Wire {

    private final Store store;
    private final String defaultBaseUrl;
    /** This server's address as the current request named it (its Host header), for image URLs. */
    final ThreadLocal<String> requestBaseUrl = new ThreadLocal<>();

    Wire(Store store, String defaultBaseUrl) {
        this.store = store;
        this.defaultBaseUrl = defaultBaseUrl;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static MessagePackExtensionType timestamp(Instant t) {
        return new MessagePackExtensionType((byte) -1, ByteBuffer.allocate(4).putInt((int) t.getEpochSecond()).array());
    }

    static MessagePackExtensionType calendarDate(String isoDate) {
        if (isoDate == null) return null;
        LocalDate d = LocalDate.parse(isoDate);
        return new MessagePackExtensionType((byte) 1, ByteBuffer.allocate(4).putShort((short) d.getYear())
                .put((byte) d.getMonthValue()).put((byte) d.getDayOfMonth()).array());
    }

    private static String text(JsonNode n, String field) {
        JsonNode v = n.get(field);
        return v == null || v.isNull() ? null : v.asText();
    }

    /** url_templates: the image host and one path pattern per kind, "%{id}" standing for the id. */
    Map<String, Object> urlTemplates() {
        return map(
                "base_url", (requestBaseUrl.get() != null ? requestBaseUrl.get() : defaultBaseUrl) + "/images",
                "images", map(
                        "player", map("thumbnail_path", "/photos/player/thumbnail/%{id}.png",
                                "full_path", "/photos/player/full/%{id}.png"),
                        "region", map("flag_thumbnail_path", "/flags/region/thumbnail/%{id}.png",
                                "background_full_path", "/backgrounds/region/full/%{id}.png"),
                        "team", map("badge_thumbnail_path", "/badges/team/thumbnail/%{id}.png",
                                "badge_full_path", "/badges/team/full/%{id}.png",
                                "badge_tiny_path", "/badges/team/tiny/%{id}.png",
                                "background_full_path", "/backgrounds/team/full/%{id}.png"),
                        "tournament", map("thumbnail_path", "/badges/tournament/thumbnail/%{id}.png",
                                "full_path", "/badges/tournament/full/%{id}.png"),
                        "stadium", map("background_full_path", "/backgrounds/stadium/full/%{id}.png")));
    }

    Map<String, Object> region(long id) {
        JsonNode r = store.regions.get(id);
        return map("id", id, "name", r.get("name").asText());
    }

    Map<String, Object> team(long id) {
        JsonNode t = store.teams.get(id);
        List<Integer> color = new ArrayList<>();
        t.get("main_color").forEach(c -> color.add(c.asInt()));
        return map("id", id, "name", t.get("name").asText(), "sex", t.get("sex").asText(), "age_group", null,
                "national", t.get("national").asBoolean(), "main_color", color,
                "region", region(t.get("region").asLong()),
                "analytics", map("follower_count", store.followers("team", id)));
    }

    Map<String, Object> tournament(long id) {
        JsonNode t = store.tournaments.get(id);
        JsonNode s = t.get("season");
        return map("id", id, "name", t.get("name").asText(), "priority", t.get("priority").asLong(),
                "age_group", null, "region", region(t.get("region").asLong()), "sex", t.get("sex").asText(),
                "current_season", map("id", s.get("id").asLong(), "name", s.get("name").asText(),
                        "starts_on", calendarDate(text(s, "starts_on")), "ends_on", calendarDate(text(s, "ends_on"))),
                "analytics", map("follower_count", store.followers("tournament", id)));
    }

    Map<String, Object> player(long id) {
        JsonNode p = store.players.get(id);
        long teamId = p.get("team").asLong();
        return map("id", id, "nickname", text(p, "nickname"), "first_name", p.get("first_name").asText(),
                "last_name", p.get("last_name").asText(), "height", p.get("height").asInt(),
                "weight", p.get("weight").asInt(), "position", p.get("position").asText(),
                "preferred_foot", p.get("preferred_foot").asText(), "region", region(p.get("region").asLong()),
                "sex", store.teams.get(teamId).get("sex").asText(), "birthdate", calendarDate(text(p, "birthdate")),
                "teams", List.of(team(teamId)),
                "analytics", map("follower_count", store.followers("player", id)));
    }

    private static List<Integer> pair(int[] v) {
        return List.of(v[0], v[1]);
    }

    /** A match as the list endpoints send it (entities/Match). */
    Map<String, Object> match(JsonNode m) {
        String status = store.status(m);
        Map<String, Object> score = null;
        if (!"before".equals(status)) {
            score = map("current", pair(store.goals(m, 90)));
            if (store.minute(m) >= 45 && store.elapsed(m) >= 45) score.put("half_time", pair(store.goals(m, 45)));
            if ("after".equals(status)) score.put("full_time", pair(store.goals(m, 90)));
        }
        return map("id", m.get("id").asLong(),
                "home_team", team(m.get("home").asLong()), "away_team", team(m.get("away").asLong()),
                "attendance", "before".equals(status) ? null : m.get("attendance").asLong(),
                "eliminated_side", null, "has_live_scores", true, "has_videos", false,
                "kickoff_at", timestamp(store.kickoff(m)),
                "match_time", map("length", 90, "current", store.minute(m), "added", 0, "normal_length", 90),
                "red_card_count", pair(store.redCards(m)), "round", m.get("round").asInt(),
                "score", score, "series", null, "stages", List.of(), "status", status,
                "status_detail", store.statusDetail(m),
                "tournament", tournament(m.get("tournament").asLong()),
                "disabled_features", List.of(), "indicators", List.of());
    }

    /** One match with its details (entities/MatchInfo). */
    Map<String, Object> matchInfo(JsonNode m) {
        Map<String, Object> info = match(m);
        long home = m.get("home").asLong(), away = m.get("away").asLong();
        List<Object> previous = new ArrayList<>();
        for (JsonNode o : store.matchesOfTeam(home)) {
            boolean same = o.get("home").asLong() == away || o.get("away").asLong() == away;
            boolean earlier = store.kickoff(o).isBefore(store.kickoff(m));
            if (same && earlier && "after".equals(store.status(o))) previous.add(match(o));
        }
        JsonNode stadium = store.teams.get(home).get("stadium");
        info.put("previous_meetings", previous);
        info.put("other_leg", null);
        info.put("average_squad_age", List.of(averageAge(home), averageAge(away)));
        info.put("average_squad_height", List.of(averageHeight(home), averageHeight(away)));
        info.put("stadium", map("id", stadium.get("id").asLong(), "name", stadium.get("name").asText()));
        info.put("main_referee_name", m.get("referee").asText());
        info.put("managers", map("home", manager(home), "away", manager(away)));
        info.put("forms", map("home", form(home, m), "away", form(away, m)));
        return info;
    }

    /**
     * The match's statistics so far (entities/Statistics), from its full-time counts in the data set
     * (possession, shots, corners, fouls, offsides, throw-ins): while live each count is the share of
     * the minutes played, shots on target never fewer than the side's goals so far (own goals aside);
     * free kicks are the other side's fouls and offsides, goal kicks its shots off target, saves its
     * shots on target that were not goals. Null before kickoff or for a match with none.
     */
    Map<String, Object> statistics(JsonNode m) {
        JsonNode s = m.get("statistics");
        if (s == null || "before".equals(store.status(m))) return null;
        int minute = store.minute(m);
        int[] onTarget = new int[2], offTarget = new int[2], fouls = new int[2], offsides = new int[2];
        int[] corners = new int[2], throwIns = new int[2], goals = new int[2];
        for (JsonNode ev : store.playedEvents(m)) {
            if ("goal".equals(ev.get("type").asText()) && !"own".equals(ev.path("detail").asText())) {
                goals["home".equals(ev.get("side").asText()) ? 0 : 1]++;
            }
        }
        for (int i = 0; i < 2; i++) {
            onTarget[i] = Math.max(goals[i], s.get("shots_on_target").get(i).asInt() * minute / 90);
            offTarget[i] = s.get("shots_off_target").get(i).asInt() * minute / 90;
            fouls[i] = s.get("fouls").get(i).asInt() * minute / 90;
            offsides[i] = s.get("offsides").get(i).asInt() * minute / 90;
            corners[i] = s.get("corner_kicks").get(i).asInt() * minute / 90;
            throwIns[i] = s.get("throwins").get(i).asInt() * minute / 90;
        }
        int possession = s.get("possession").asInt();
        return map("ball_possession", List.of(possession, 100 - possession),
                "corner_kicks", pair(corners), "fouls", pair(fouls),
                "free_kicks", List.of(fouls[1] + offsides[1], fouls[0] + offsides[0]),
                "goal_kicks", List.of(offTarget[1], offTarget[0]),
                "shots_saved", List.of(onTarget[1] - goals[1], onTarget[0] - goals[0]),
                "offsides", pair(offsides), "shots_off_target", pair(offTarget),
                "shots_on_target", pair(onTarget), "throwins", pair(throwIns));
    }

    private Map<String, Object> manager(long teamId) {
        JsonNode t = store.teams.get(teamId);
        JsonNode mg = t.get("manager");
        return map("id", mg.get("id").asLong(), "birthdate", calendarDate(text(mg, "birthdate")),
                "first_name", mg.get("first_name").asText(), "last_name", mg.get("last_name").asText(),
                "nickname", null, "sex", t.get("sex").asText());
    }

    /** The team's last results before this match, oldest first: "W", "D" or "L". */
    private List<String> form(long teamId, JsonNode before) {
        List<String> out = new ArrayList<>();
        for (JsonNode o : store.matchesOfTeam(teamId)) {
            if (!store.kickoff(o).isBefore(store.kickoff(before)) || !"after".equals(store.status(o))) continue;
            int[] g = store.goals(o, 90);
            int mine = o.get("home").asLong() == teamId ? g[0] : g[1];
            int theirs = o.get("home").asLong() == teamId ? g[1] : g[0];
            out.add(mine > theirs ? "W" : mine == theirs ? "D" : "L");
        }
        return out.subList(Math.max(0, out.size() - 5), out.size());
    }

    private float averageAge(long teamId) {
        LocalDate today = LocalDate.ofInstant(store.now(), java.time.ZoneOffset.UTC);
        return (float) store.squad(teamId).stream()
                .mapToLong(p -> java.time.Period.between(LocalDate.parse(p.get("birthdate").asText()), today).getYears())
                .average().orElse(0);
    }

    private float averageHeight(long teamId) {
        return (float) store.squad(teamId).stream().mapToInt(p -> p.get("height").asInt()).average().orElse(0);
    }

    /** Both lineups (response/LineupsResponse "lineups": home, away): the first eleven start. */
    Map<String, Object> lineups(JsonNode m) {
        return map("home", lineup(m, m.get("home").asLong(), "home"), "away", lineup(m, m.get("away").asLong(), "away"));
    }

    private Map<String, Object> lineup(JsonNode m, long teamId, String side) {
        List<JsonNode> squad = store.squad(teamId);
        List<Object> pitch = new ArrayList<>(), bench = new ArrayList<>();
        int[] lines = new int[3];
        for (int i = 0; i < squad.size(); i++) {
            JsonNode p = squad.get(i);
            (i < 11 ? pitch : bench).add(lineupPlayer(m, p, side));
            if (i < 11) {
                switch (p.get("position").asText()) {
                    case "defender": lines[0]++; break;
                    case "midfielder": lines[1]++; break;
                    case "forward": lines[2]++; break;
                    default: break;
                }
            }
        }
        return map("bench_players", bench, "pitch_players", pitch, "captain_index", 1,
                "formation", List.of(lines[0], lines[1], lines[2]), "reporter", null, "team", team(teamId));
    }

    private Map<String, Object> lineupPlayer(JsonNode m, JsonNode p, String side) {
        long id = p.get("id").asLong();
        int goals = 0, ownGoals = 0, yellows = 0;
        boolean red = false, in = false, out = false;
        for (JsonNode ev : store.playedEvents(m)) {
            String type = ev.get("type").asText();
            if ("substitution".equals(type)) {
                in |= ev.path("player_in").asLong() == id;
                out |= ev.path("player_out").asLong() == id;
                continue;
            }
            if (ev.path("player").asLong() != id) continue;
            if ("card".equals(type)) {
                if ("red".equals(ev.path("detail").asText())) red = true;
                else yellows++;
            } else if ("goal".equals(type)) {
                if ("own".equals(ev.path("detail").asText())) ownGoals++;
                else goals++;
            }
        }
        // entities/Card: the strongest card (a second yellow is a red); entities/Substitution
        String card = red || yellows > 1 ? "red" : yellows == 1 ? "yellow" : "none";
        String substitution = in && out ? "in_out" : in ? "in" : out ? "out" : "none";
        return map("event_digest", map("goal_count", goals, "own_goal_count", ownGoals, "card", card,
                        "substitution", substitution),
                "first_name", p.get("first_name").asText(), "last_name", p.get("last_name").asText(),
                "nickname", text(p, "nickname"), "player_id", id, "position", p.get("position").asText(),
                "shirt_number", p.get("shirt").asInt());
    }

    /** The periods played so far with their events (MatchEventsResponse "periods", entities/Period, Event). */
    List<Object> periods(JsonNode m) {
        List<Object> out = new ArrayList<>();
        String status = store.status(m);
        if ("before".equals(status)) return out;
        List<JsonNode> played = store.playedEvents(m);
        boolean secondHalf = store.elapsed(m) >= 60;
        int[] running = new int[2];
        List<Object> first = new ArrayList<>(), second = new ArrayList<>();
        int index = 0;
        for (JsonNode ev : played) {
            if ("goal".equals(ev.get("type").asText())) running["home".equals(ev.get("side").asText()) ? 0 : 1]++;
            (ev.get("minute").asInt() <= 45 ? first : second).add(event(ev, index++, running));
        }
        out.add(map("type", "first_half", "score", pair(store.goals(m, 45)),
                "live", "live".equals(status) && store.elapsed(m) < 45, "events", first));
        if (secondHalf) {
            int[] g = store.goals(m, 90), h = store.goals(m, 45);
            out.add(map("type", "second_half", "score", List.of(g[0] - h[0], g[1] - h[1]),
                    "live", "live".equals(status), "events", second));
        }
        return out;
    }

    private Map<String, Object> event(JsonNode ev, int index, int[] runningScore) {
        String type = ev.get("type").asText();
        Map<String, Object> e = map("id", ev.get("minute").asInt() * 100 + index, "type", type,
                "match_minute", ev.get("minute").asInt(), "added_minute", null,
                "team_side", ev.get("side").asText(), "event_index", index, "detail", text(ev, "detail"));
        if ("goal".equals(type)) {
            e.put("score", List.of(runningScore[0], runningScore[1]));
            e.put("player", player(ev.get("player").asLong()));
            if (ev.hasNonNull("assist")) e.put("assisting_player", player(ev.get("assist").asLong()));
        } else if ("card".equals(type)) {
            e.put("player", player(ev.get("player").asLong()));
        } else if ("substitution".equals(type)) {
            e.put("player_out", player(ev.get("player_out").asLong()));
            e.put("player_in", player(ev.get("player_in").asLong()));
        }
        return e;
    }

    /** League tables (entities/LeagueTable, LeagueTableRow) of one tournament, from the results. */
    Map<String, Object> leagueTable(long tournamentId) {
        List<Object> rows = new ArrayList<>();
        int rank = 0;
        for (Store.Row r : store.standings(tournamentId)) {
            rows.add(map("team", team(r.team), "rank", ++rank, "played", r.played, "wins", r.wins,
                    "losses", r.losses, "draws", r.draws, "goals_for", r.goalsFor, "goals_against", r.goalsAgainst,
                    "points", r.points(), "rank_change", 0, "outcome", null, "form", r.form.toString(),
                    "live", r.live));
        }
        return map("tournament", tournament(tournamentId), "name", store.tournaments.get(tournamentId).get("name").asText(),
                "updated_at", timestamp(store.now()), "rows", rows);
    }

    /**
     * A tournament's player leaderboard (LeaderBoardsResponse "leaderboard", entities/LeaderBoardPlayer)
     * counted from the events played, for the types screens/leader_boards/LeaderBoardType asks that the
     * data set has: "goals", "assists", "goals_by_penalty", "goals_by_head", "own_goals".
     */
    List<Object> leaderboard(long tournamentId, String type) {
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (JsonNode m : store.matchesOfTournament(tournamentId)) {
            for (JsonNode ev : store.playedEvents(m)) {
                String t = ev.get("type").asText(), detail = ev.path("detail").asText();
                String field = null;
                if (!"goal".equals(t)) continue;
                boolean own = "own".equals(detail);
                if ("goals".equals(type) && !own) field = "player";
                else if ("assists".equals(type) && !own) field = "assist";
                else if ("goals_by_penalty".equals(type) && "penalty".equals(detail)) field = "player";
                else if ("goals_by_head".equals(type) && "header".equals(detail)) field = "player";
                else if ("own_goals".equals(type) && own) field = "player";
                if (field != null && ev.hasNonNull(field)) counts.merge(ev.get(field).asLong(), 1, Integer::sum);
            }
        }
        List<Map.Entry<Long, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Map.Entry.<Long, Integer>comparingByValue().reversed()
                .thenComparing(e -> store.playerName(store.players.get(e.getKey()))));
        List<Object> out = new ArrayList<>();
        int rank = 0, previous = -1, position = 0;
        for (Map.Entry<Long, Integer> e : sorted) {
            position++;
            if (e.getValue() != previous) rank = position;
            previous = e.getValue();
            out.add(map("rank", rank, "value", e.getValue(), "player", player(e.getKey()),
                    "team", team(store.players.get(e.getKey()).get("team").asLong())));
        }
        return out;
    }

    /**
     * A player's current season (PlayerStatsResponse "stats", entities/PlayerStats): one entry per
     * tournament he has played in, counted from the events played so far. The first eleven of the
     * squad start (as in the lineups); a substitution brings a player in or takes him out.
     */
    List<Object> playerStats(long playerId) {
        JsonNode p = store.players.get(playerId);
        long teamId = p.get("team").asLong();
        boolean starter = store.squad(teamId).indexOf(p) < 11;
        List<Object> out = new ArrayList<>();
        for (long t : store.tournamentsOfTeam(teamId)) {
            int played = 0, minutes = 0, subIn = 0, subOut = 0, goals = 0, assists = 0,
                    headers = 0, penalties = 0, ownGoals = 0, yellows = 0, reds = 0;
            for (JsonNode m : store.matchesOfTeam(teamId)) {
                if (m.get("tournament").asLong() != t || "before".equals(store.status(m))) continue;
                int from = starter ? 0 : -1, to = store.minute(m);
                for (JsonNode ev : store.playedEvents(m)) {
                    String type = ev.get("type").asText(), detail = ev.path("detail").asText();
                    if ("substitution".equals(type)) {
                        if (ev.path("player_in").asLong() == playerId) { from = ev.get("minute").asInt(); subIn++; }
                        if (ev.path("player_out").asLong() == playerId) { to = ev.get("minute").asInt(); subOut++; }
                    } else if ("goal".equals(type)) {
                        if (ev.path("player").asLong() == playerId) {
                            if ("own".equals(detail)) ownGoals++;
                            else goals++;
                            if ("header".equals(detail)) headers++;
                            if ("penalty".equals(detail)) penalties++;
                        }
                        if (ev.path("assist").asLong() == playerId && !"own".equals(detail)) assists++;
                    } else if ("card".equals(type) && ev.path("player").asLong() == playerId) {
                        if ("red".equals(detail)) reds++;
                        else yellows++;
                    }
                }
                if (from < 0) continue;
                played++;
                minutes += Math.max(0, to - from);
            }
            if (played == 0) continue;
            Map<String, Object> statistics = map("matches_played", played, "minutes_played", minutes,
                    "substituted_in", subIn, "substituted_out", subOut, "goals_scored", goals, "assists", assists,
                    "goals_by_head", headers, "goals_by_penalty", penalties, "own_goals", ownGoals,
                    "yellow_cards", yellows, "red_cards", reds, "cards", yellows + reds);
            out.add(map("statistics", statistics, "team", team(teamId), "tournament", tournament(t)));
        }
        return out;
    }

    /** A search hit (deserializers/EntityDeserializer): "type" and "entity". */
    Map<String, Object> hit(String type, JsonNode n) {
        long id = n.get("id").asLong();
        Object entity = "team".equals(type) ? team(id) : "player".equals(type) ? player(id) : tournament(id);
        return map("type", type, "entity", entity);
    }
}
