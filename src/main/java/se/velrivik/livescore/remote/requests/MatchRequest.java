/*
 * Requests one match by id and hands the JSON object to the inherited getMatch parser.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class MatchRequest extends JsonRemoteRequest<Match>{

    public MatchRequest(ForzaApplication application, Long matchId) {
        super(application, "/matches/" + matchId);
    }

    @Override
    protected Match parse(JsonParser jp) throws IOException {
        // Returns null, not an empty Match, when there is no parser or the body is not an object.
        if (jp != null && jp.nextToken() == JsonToken.START_OBJECT) {
            return getMatch(jp, true);
        }
        return null;
    }
}
