/*
 * Pings the server about a push registration. buildJsonString writes the request body with the app
 * id, app version, device token and locale. parse turns the reply into a flag that is true only
 * when the server answers with a "reset" field whose value is "upload".
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.StringWriter;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.utils.locale.CountryHelper;

public class RegistrationPingRequest extends JsonRemoteRequest<Boolean> {
	private final String registrationId;
	private final Integer appId;
	private final CountryHelper countryHelper;

	public RegistrationPingRequest(ForzaApplication app, String registrationId, Integer appId, CountryHelper countryHelper) {
		super(app, "/app_push_registrations/ping");
		this.registrationId = registrationId;
		this.appId = appId;
		this.countryHelper = countryHelper;
	}

	@Override
	String buildJsonString() throws IOException {
		StringWriter writer = new StringWriter();
		JsonGenerator jsonGenerator = jsonFactory.createGenerator(writer);
		jsonGenerator.writeStartObject();
		// appId is unboxed to a number here, so a null appId throws NullPointerException.
		jsonGenerator.writeNumberField("app_id", appId);
		jsonGenerator.writeStringField("app_version", app.getVersionName());
		jsonGenerator.writeStringField("device_token", registrationId);
		jsonGenerator.writeStringField("locale", countryHelper.getLocaleString());
		jsonGenerator.writeEndObject();
		jsonGenerator.close();
		return writer.toString();
	}

	@Override
	protected Boolean parse(JsonParser jp) throws IOException {
		if (jp != null && jp.nextToken() == JsonToken.START_OBJECT) {
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				// nextTextValue moves to the value and returns text only for a string token.
				// {"reset":"upload"} gives true. {"reset":"none"} or a non-string value keeps
				// scanning and ends as false.
				if (jp.getCurrentToken() == JsonToken.FIELD_NAME && "reset".equals(jp.getCurrentName()) && "upload".equals(jp.nextTextValue())) {
					return true;
				}
			}
		}

		return false;
	}
}
