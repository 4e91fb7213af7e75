package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The accounts API as platform/network (Auth.kt, PhoneAuth, Cookie, OtpToken) and profile/model
 * (Network.kt, ProfileData, OtpData, SignInData, UserStatistics) call it. Sign-in and sign-up send a
 * random six-digit one-time code "by SMS": here it is printed to this server's console, and nowhere
 * else. Status codes follow profile/model/Errors.kt: 400 bad or taken phone number, 401 wrong code or
 * token, 404 no such profile, 412 expired sign-in session, 429 too many wrong codes.
 */
final class Accounts {

    private static final Duration CODE_LIFETIME = Duration.ofMinutes(10);
    private static final Duration ACCESS_LIFETIME = Duration.ofHours(1);
    private static final int MAX_ATTEMPTS = 5;

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    private static final class Profile {
        final String id = UUID.randomUUID().toString();
        final String phone;
        long teamId, playerId;
        final LocalDate since;
        final TreeSet<LocalDate> openDays = new TreeSet<>();

        Profile(String phone, long teamId, long playerId, LocalDate since) {
            this.phone = phone;
            this.teamId = teamId;
            this.playerId = playerId;
            this.since = since;
        }
    }

    /** A sign-in or sign-up waiting for its code; signUp holds the new profile's favourites. */
    private static final class Pending {
        final String phone, code;
        final Instant expires;
        final long[] signUp;
        int attempts;

        Pending(String phone, String code, Instant expires, long[] signUp) {
            this.phone = phone;
            this.code = code;
            this.expires = expires;
            this.signUp = signUp;
        }
    }

    private final Map<String, Profile> byPhone = new ConcurrentHashMap<>();
    private final Map<String, Profile> byId = new ConcurrentHashMap<>();
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private final Map<String, Profile> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Instant> accessExpiry = new ConcurrentHashMap<>();
    private final Map<String, Profile> refreshTokens = new ConcurrentHashMap<>();

    Accounts(Store store) {
        this.store = store;
    }

    Main.Reply route(Main.Call c) {
        String route = c.method() + " " + c.path();
        switch (route) {
            case "POST /api/v1/profiles/token": return signIn(c);
            case "POST /api/v1/profiles": return signUp(c);
            case "POST /api/v1/profiles/token/verification": return verify(c, false);
            case "POST /api/v1/profiles/verification": return verify(c, true);
            case "POST /api/v1/refresh": return refresh(c);
            case "GET /api/v1/profiles/me": return profile(c, false);
            case "PUT /api/v1/profiles/me": return profile(c, true);
            default: break;
        }
        if (c.method().equals("GET") && c.path().startsWith("/api/v1/statistics/")) {
            return statistics(c.path().substring("/api/v1/statistics/".length()));
        }
        return null;
    }

    private static String phone(JsonNode body) {
        String phone = body == null ? "" : body.path("phone_number").asText("").replace(" ", "");
        return phone.matches("\\+?\\d{6,15}") ? phone : null;
    }

    private static long field(JsonNode body, String british, String american) {
        JsonNode v = body.hasNonNull(british) ? body.get(british) : body.get(american);
        return v == null ? 0 : v.asLong();
    }

    private String newCode(String phone, long[] signUp) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String otpToken = token();
        pending.put(otpToken, new Pending(phone, code, store.now().plus(CODE_LIFETIME), signUp));
        System.out.println("[accounts] one-time code for " + phone + ": " + code + " (valid "
                + CODE_LIFETIME.toMinutes() + " minutes)");
        return otpToken;
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private Main.Reply signIn(Main.Call c) {
        String phone = phone(c.body());
        if (phone == null) return Main.Reply.status(400);
        if (!byPhone.containsKey(phone)) return Main.Reply.status(404);
        return Main.Reply.msgpack(map("otp_token", newCode(phone, null)));
    }

    private Main.Reply signUp(Main.Call c) {
        String phone = phone(c.body());
        if (phone == null || byPhone.containsKey(phone)) return Main.Reply.status(400);
        long team = field(c.body(), "favourite_team_id", "favorite_team_id");
        long player = field(c.body(), "favourite_player_id", "favorite_player_id");
        return Main.Reply.msgpack(map("otp_token", newCode(phone, new long[]{team, player})));
    }

    private Main.Reply verify(Main.Call c, boolean signUp) {
        Pending p = c.bearer() == null ? null : pending.get(c.bearer());
        if (p == null || (p.signUp != null) != signUp || p.expires.isBefore(store.now())) {
            if (p != null) pending.remove(c.bearer());
            return Main.Reply.status(412);
        }
        String phone = phone(c.body());
        JsonNode codeNode = c.body() == null ? null : c.body().hasNonNull("otp") ? c.body().get("otp") : c.body().get("code");
        String code = codeNode == null ? "" : codeNode.asText();
        // The app asks for the code with the country code before the number and verifies with the
        // national number alone (AuthState.requestOtp / finalizeAuth): both name the pending number.
        if (phone == null || !(p.phone.equals(phone) || p.phone.endsWith(phone)) || !p.code.equals(code)) {
            if (++p.attempts >= MAX_ATTEMPTS) {
                pending.remove(c.bearer());
                return Main.Reply.status(429);
            }
            return Main.Reply.status(401);
        }
        pending.remove(c.bearer());
        phone = p.phone;
        Profile profile;
        if (signUp) {
            if (byPhone.containsKey(phone)) return Main.Reply.status(400);
            profile = new Profile(phone, p.signUp[0], p.signUp[1], LocalDate.ofInstant(store.now(), ZoneOffset.UTC));
            byPhone.put(phone, profile);
            byId.put(profile.id, profile);
        } else {
            profile = byPhone.get(phone);
            if (profile == null) return Main.Reply.status(404);
        }
        return cookie(profile);
    }

    private Main.Reply cookie(Profile profile) {
        String access = token(), refresh = token();
        accessTokens.put(access, profile);
        accessExpiry.put(access, store.now().plus(ACCESS_LIFETIME));
        refreshTokens.put(refresh, profile);
        return Main.Reply.msgpack(map("profile_id", profile.id, "access_token", access, "refresh_token", refresh));
    }

    /** A new pair of tokens for a valid refresh token, which is used up. */
    private Main.Reply refresh(Main.Call c) {
        Profile profile = c.bearer() == null ? null : refreshTokens.remove(c.bearer());
        if (profile == null || !byId.containsKey(profile.id)) return Main.Reply.status(401);
        return cookie(profile);
    }

    private Profile authorized(Main.Call c) {
        if (c.bearer() == null) return null;
        Instant expiry = accessExpiry.get(c.bearer());
        if (expiry == null || expiry.isBefore(store.now())) return null;
        return accessTokens.get(c.bearer());
    }

    private Main.Reply profile(Main.Call c, boolean update) {
        Profile profile = authorized(c);
        if (profile == null) return Main.Reply.status(401);
        if (!byId.containsKey(profile.id)) return Main.Reply.status(404);
        profile.openDays.add(LocalDate.ofInstant(store.now(), ZoneOffset.UTC));
        if (update) {
            if (c.body() == null) return Main.Reply.status(400);
            long team = field(c.body(), "favourite_team_id", "favorite_team_id");
            long player = field(c.body(), "favourite_player_id", "favorite_player_id");
            if (!store.teams.containsKey(team) || !store.players.containsKey(player)) return Main.Reply.status(400);
            profile.teamId = team;
            profile.playerId = player;
        }
        return Main.Reply.msgpack(map("phone_number", profile.phone, "favourite_team_id", profile.teamId,
                "favourite_player_id", profile.playerId));
    }

    /**
     * Statistics of a profile from the days it opened its profile (GET /profiles/me); top_consumption
     * lists its favourite team and that team's tournaments.
     */
    private Main.Reply statistics(String profileId) {
        Profile profile = byId.get(profileId);
        if (profile == null) return Main.Reply.status(404);
        LocalDate today = LocalDate.ofInstant(store.now(), ZoneOffset.UTC);
        int weekly = (int) profile.openDays.stream().filter(d -> d.isAfter(today.minusDays(7))).count();
        int best = 0, run = 0, bestWeekly = 0;
        LocalDate prev = null;
        for (LocalDate d : profile.openDays) {
            run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
            best = Math.max(best, run);
            if (d.isAfter(today.minusDays(7))) bestWeekly = Math.max(bestWeekly, run);
            prev = d;
        }
        List<Object> consumption = new ArrayList<>();
        if (store.teams.containsKey(profile.teamId)) {
            consumption.add(map("entity_id", profile.teamId, "entity_type", "team", "view_count", weekly, "time_span", "weekly"));
            for (long t : store.tournamentsOfTeam(profile.teamId)) {
                consumption.add(map("entity_id", t, "entity_type", "tournament", "view_count", weekly, "time_span", "weekly"));
            }
        }
        return Main.Reply.msgpack(map(
                "user_stats", map("user_since", profile.since.toString(), "opened_app_weekly", weekly,
                        "opened_app_alltime", profile.openDays.size(), "opened_app", profile.openDays.size(),
                        "best_streak_weekly", bestWeekly, "best_streak_alltime", best, "best_streak", best),
                "top_consumption", consumption));
    }
}
