/*
 * Contract for building a JsonModel from a JSON object with the help of a dispatcher, with
 * JSONException allowed to propagate.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonEntityParser {
    public abstract JsonModel parseFromJson(TaggedDispatcher dispatcher, JSONObject json) throws JSONException;
}
