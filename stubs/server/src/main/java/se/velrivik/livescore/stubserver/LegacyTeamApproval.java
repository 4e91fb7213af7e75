package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The legacy JSON API's team fan approval (remote/requests TeamApprovalRequest, TeamApprovalVoteRequest), from
 * the data set's "team_approvals": {@code GET /teams/{id}/approval} answers {chairman, coach, squad}, each
 * {total: {yes, no}, recent: {yes, no}} (the data set's counts plus the votes sent); a POST there with
 * {type: chairman_approval | coach_approval | squad_approval, vote: true | false, voter_info} counts the vote
 * (total and recent). A team the data set has no approval for answers 404; another type 400.
 */
final class LegacyTeamApproval {

    private static final Pattern PATH = Pattern.compile("/teams/(\\d+)/approval");
    private static final Map<String, String> ROLES = Map.of(
            "chairman_approval", "chairman", "coach_approval", "coach", "squad_approval", "squad");

    private final Store store;

    LegacyTeamApproval(Store store) {
        this.store = store;
    }

    static boolean serves(String path) {
        return PATH.matcher(path).matches();
    }

    Main.Reply route(Main.Call c) {
        Matcher m = PATH.matcher(c.path());
        if (!m.matches()) return null;
        long team = Long.parseLong(m.group(1));
        JsonNode approval = null;
        for (JsonNode a : store.teamApprovals) {
            if (a.get("team").asLong() == team) approval = a;
        }
        if (approval == null) return null;
        if (c.method().equals("POST")) {
            String role = ROLES.get(c.body().path("type").asText());
            if (role == null || !c.body().path("vote").isBoolean()) return Main.Reply.status(400);
            store.approvalVotes.merge(team + "|" + role + "|" + (c.body().get("vote").asBoolean() ? "yes" : "no"), 1, Integer::sum);
            return Main.Reply.json(map("status", "ok"));
        }
        if (!c.method().equals("GET")) return Main.Reply.status(405);
        Map<String, Object> out = map();
        for (String role : ROLES.values()) {
            JsonNode r = approval.get(role);
            out.put(role, map("total", counts(team, role, r.get("total")), "recent", counts(team, role, r.get("recent"))));
        }
        return Main.Reply.json(out);
    }

    private Map<String, Object> counts(long team, String role, JsonNode given) {
        return map("yes", given.get("yes").asInt() + store.approvalVotes.getOrDefault(team + "|" + role + "|yes", 0),
                "no", given.get("no").asInt() + store.approvalVotes.getOrDefault(team + "|" + role + "|no", 0));
    }
}
