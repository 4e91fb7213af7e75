/*
 * Two continuation-taking calls: a request by path and method, and the parsing of a JsonObject.
 */
package unnamed;

import com.google.gson.JsonObject;

public interface JsonApi {
    Object request(String path, String method, ContinuationImpl continuation);


    Object parse(JsonObject json, Continuation continuation);
}
