/*
 * Parses a JSON array of matches into old-entity Match objects through getMatch, like the team
 * variant, but returns them as a List. Its protected constructor gives the superclass neither an
 * application nor a path.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.model.remote.old_entities.Match;

public class WeeklyUniqueTournamentMatchesRequest extends JsonRemoteRequest<Collection<Match>> {

    protected WeeklyUniqueTournamentMatchesRequest() {
        super(null, null);
    }
    /**
     * Narrowing the return type to List is a legal covariant override, since List is a Collection.
     * Callers holding this type can index the matches, which stay in server order.
     */
    @Override protected List<Match> parse(@Nullable JsonParser parser) throws IOException {
        if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) return new ArrayList<>();
        List<Match> collection = new ArrayList<>();
        while (parser.nextToken() == JsonToken.START_OBJECT) {
            Match element = getMatch(parser);
            collection.add(element);
        }
        return collection;
    }

}
