/*
 * Builds one request on a season's predictions. The constructor fixes the path from the season id
 * and the kind, buildJsonString writes the vote body only when teams were given, and parse turns
 * the reply's id array into bare Team objects. Both fields are set once and read only by
 * buildJsonString.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.Team;

/**
 * A season's predicted table or winner (JsonRemoteService): /seasons/{id}/predictions/table or /winner.
 * Without teams it fetches the fans' prediction; with them it sends the user's vote
 * {"prediction": {"team_ids": [...], "favourite_team_id": id}}. Either way the answer is
 * {"team_ids": [...]}, read as teams carrying their ids, in order.
 */
public class SeasonPredictionVoteRequest extends JsonRemoteRequest<Collection<Team>> {

    private final Collection<Team> teams;
    private final Team favouriteTeam;

    public SeasonPredictionVoteRequest(ForzaApplication application, Long seasonId, String kind, Collection<Team> teams, Team favouriteTeam) {
        super(application, "/seasons/" + seasonId + "/predictions/" + kind, false);
        this.teams = teams;
        this.favouriteTeam = favouriteTeam;
    }

    @Override
    String buildJsonString() throws IOException {
        // A null teams falls back to the parent's body, while an empty collection still writes a
        // vote with an empty team_ids array.
        if (teams == null) {
            return super.buildJsonString();
        }
        StringWriter out = new StringWriter();
        JsonGenerator jg = jsonFactory.createGenerator(out);
        jg.writeStartObject();
        jg.writeObjectFieldStart("prediction");
        jg.writeArrayFieldStart("team_ids");
        // Ids are written in the collection's iteration order, so a List keeps the user's ranking;
        // duplicates are written as they come.
        for (Team t : teams) {
            jg.writeNumber(t.getId());
        }
        jg.writeEndArray();
        // Without a favourite the key is left out rather than written as null.
        if (favouriteTeam != null) {
            jg.writeNumberField("favourite_team_id", favouriteTeam.getId());
        }
        jg.writeEndObject();
        jg.writeEndObject();
        jg.close();
        return out.toString();
    }

    @Override
    protected Collection<Team> parse(JsonParser parser) throws IOException {
        List<Team> result = new ArrayList<>();
        // With no parser the result is an empty list, never null.
        if (parser == null) {
            return result;
        }
        JsonNode root = new ObjectMapper().readTree(parser);
        if (root != null) {
            // path gives a missing node when team_ids is absent, so the loop runs zero times. Each
            // element becomes a Team holding only its id: [7, 12] gives teams 7 and 12, in that
            // order.
            for (JsonNode id : root.path("team_ids")) {
                Team t = new Team();
                t.setId(id.asLong());
                result.add(t);
            }
        }
        return result;
    }
}
