/*
 * Parses a JSON array of matches into old-entity Match objects through the shared getMatch helper,
 * one array element at a time. The protected constructor passes a null application and a null path
 * to the superclass. Instances therefore come only from subclasses or from code in the same
 * package.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.model.remote.old_entities.Match;

public class WeeklyTeamMatchesRequest extends JsonRemoteRequest<Collection<Match>> {

    protected WeeklyTeamMatchesRequest() {
        super(null, null);
    }
    @Override protected Collection<Match> parse(@Nullable JsonParser parser) throws IOException {
        if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) return new ArrayList<>();
        Collection<Match> collection = new ArrayList<>();
        // Stops at the array's end or at any token that is not an object, so [] gives an empty
        // list.
        while (parser.nextToken() == JsonToken.START_OBJECT) {
            Match element = getMatch(parser);
            collection.add(element);
        }
        return collection;
    }

}
