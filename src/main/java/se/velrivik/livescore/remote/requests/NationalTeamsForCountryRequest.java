/*
 * Parses a JSON array of objects into a list of their non-null id values, read as longs; every
 * other field is skipped.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

public class NationalTeamsForCountryRequest extends JsonRemoteRequest<Collection<Long>> {

    protected NationalTeamsForCountryRequest() {
        super(null, null);
    }

    @Override
    protected Collection<Long> parse(JsonParser jp) throws IOException {
        if (jp != null && jp.nextToken() == JsonToken.START_ARRAY) {
            Collection<Long> nationalTeamIds = new ArrayList<Long>();
            // This nextToken consumes each element's START_OBJECT, so the inner loop begins on
            // that object's first field.
            while (jp.nextToken() != JsonToken.END_ARRAY) {
                while (jp.nextToken() != JsonToken.END_OBJECT) {
                    String fieldName = jp.getCurrentName();
                    jp.nextToken();
                    // skipChildren jumps past a nested object or array and does nothing on a
                    // scalar, so [{"id": 12, "name": "A"}, {"id": null}] yields [12].
                    if ("id".equals(fieldName) && jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                        nationalTeamIds.add(jp.getLongValue());
                    } else {
                        jp.skipChildren();
                    }
                }
            }
            return nationalTeamIds;
        }
        return new ArrayList<Long>();
    }
}
