/*
 * Fetches app info. parse returns null for a null parser or for any response that does not start
 * with a JSON object; otherwise the shared object mapper reads that object into AppInfo.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.AppInfo;

public class AppInfoRequest extends JsonRemoteRequest<AppInfo> {
    @Override
    protected AppInfo parse(JsonParser jsonParser) throws IOException {
        return (jsonParser == null || jsonParser.nextToken() != JsonToken.START_OBJECT) ? null : Util.createObjectMapper(true).readValue(jsonParser, AppInfo.class);
    }

    protected AppInfoRequest() {
        super(null, null);
    }
}
