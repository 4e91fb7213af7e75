/*
 * Requests a team's matches with the seasons=active query and parses each object in the JSON array
 * with the inherited getMatch.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class MatchesForTeamRequest extends JsonRemoteRequest<Collection<Match>> {

    public MatchesForTeamRequest(ForzaApplication application, long teamId) {
        super(application, "/teams/" + teamId + "/matches?seasons=active", false);
    }

    @Override
    protected Collection<Match> parse(JsonParser jp) throws IOException {
        if (jp != null && jp.nextToken() == JsonToken.START_ARRAY) {
            // A HashSet drops matches that are equal under Match's equals and hashCode, and it
            // keeps no order.
            Collection<Match> matches = new HashSet<Match>();
            // Stops at the first token that does not open an object, normally the array's end.
            while (jp.nextToken() == JsonToken.START_OBJECT) {
                matches.add(getMatch(jp));
            }
            return matches;
        }
        // The fallback is an empty ArrayList, so the collection type differs from the parsed case.
        return new ArrayList<Match>();
    }
}
