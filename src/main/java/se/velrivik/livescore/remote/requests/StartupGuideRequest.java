/*
 * Fetches the startup guide and maps the whole response body onto StartupGuideData with a Jackson
 * ObjectMapper.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.StartupGuideData;

public class StartupGuideRequest extends JsonRemoteRequest<StartupGuideData> {

	public StartupGuideRequest(ForzaApplication app) {
		super(app, "/startup_guide");
	}

	@Override
	protected StartupGuideData parse(JsonParser jp) throws IOException {
		if(jp != null) {
			final ObjectMapper objectMapper = Util.createObjectMapper(true);
			StartupGuideData data = null;
			try {
				data = objectMapper.readValue(jp, StartupGuideData.class);
			} catch (JsonMappingException e) {
				ForzaLogger.log("startupguidedata", e.getMessage());
				e.printStackTrace();
			}

			return data;
		}
		// A null parser also gives null, so callers must handle a null result either way.
		return null;
	}
}
