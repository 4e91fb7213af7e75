/*
 * Requests the country list and binds a JSON array body to Country objects with the mapper Util
 * builds, falling back to an empty list.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.Country;

public class CountriesRequest extends JsonRemoteRequest<Collection<Country>> {

    public CountriesRequest(ForzaApplication application) {
        super(application, "/countries");
    }

    @Override
    protected Collection<Country> parse(JsonParser jp) throws IOException {
        Collection<Country> countries = new ArrayList<Country>();
        // With no parser, or a body that does not open with an array, the empty ArrayList is
        // returned unchanged.
        if (jp != null && jp.nextToken() == JsonToken.START_ARRAY) {
            ObjectMapper mapper = Util.createObjectMapper(true);
            Country[] cat = mapper.readValue(jp, Country[].class);
            // The result is a fixed-size view over the array; add or remove calls on it throw
            // UnsupportedOperationException.
            countries = Arrays.asList(cat);
        }
        return countries;
    }
}
