/*
 * Requests the category list and maps a JSON array body to Category objects through a Jackson
 * mapper built by Util; any other body yields an empty list.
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
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.misc.Util;

public class CategoriesRequest extends JsonRemoteRequest<Collection<Category>> {

    public CategoriesRequest(ForzaApplication application) {
        super(application, "/categories", true);
    }

    @Override
    protected Collection<Category> parse(JsonParser jp) throws IOException {
        Collection<Category> categories = new ArrayList<Category>();
        // A null parser, or a first token other than START_ARRAY, leaves the empty ArrayList as
        // the result.
        if (jp != null && jp.nextToken() == JsonToken.START_ARRAY) {
            ObjectMapper mapper = Util.createObjectMapper(true);
            Category[] cat = mapper.readValue(jp, Category[].class);
            // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add to
            // or remove from this result.
            categories = Arrays.asList(cat);
        }
        return categories;
    }
}
