/*
 * Asks the server to destroy push registrations for one device. The body carries the device token,
 * the app id and a "registrations" array written by the inherited writeJsonRegistrationArray. The
 * reply array is matched to the subscriptions by position: the i-th object's "uuid" becomes the
 * remote id of the i-th subscription, and that same list is returned.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.model.Subscription;

public class RemoveRegistrationsRequest extends JsonRemoteRequest<Collection<Subscription<? extends IdObject>>> {
	private final String registrationId;
	private List<Subscription<? extends IdObject>> subscriptions;
	private final Integer appId;

	public RemoveRegistrationsRequest(ForzaApplication app, String registrationId,
			Collection<Subscription<? extends IdObject>> subscriptions, Integer appId) {
		super(app, "/app_push_registrations/destroy");
		this.registrationId = registrationId;
		// The subscriptions are copied into an indexable list so that parse can address them by
		// position. The server's reply must list objects in the same order as the request.
		this.subscriptions = new ArrayList<Subscription<? extends IdObject>>(
				subscriptions);
		this.appId = appId;
	}

	@Override
	String buildJsonString() throws IOException {
		final StringWriter writer = new StringWriter();
		final JsonGenerator jsonGenerator = jsonFactory
				.createGenerator(writer);
		
		jsonGenerator.writeStartObject();
		jsonGenerator.writeFieldName("device_token");
		jsonGenerator.writeString(registrationId);
		jsonGenerator.writeFieldName("app_id");
		jsonGenerator.writeNumber(appId);
		jsonGenerator.writeFieldName("registrations");
		writeJsonRegistrationArray(jsonGenerator, subscriptions);
		jsonGenerator.writeEndObject();
		jsonGenerator.close();
		return writer.toString();
	}

	@Override
	public Collection<Subscription<? extends IdObject>> parse(JsonParser jp)
			throws IOException {
		if (jp != null && jp.nextToken() == JsonToken.START_ARRAY) {
			// i is the position of the current reply object in subscriptions. The reply must hold
			// no more objects than there were subscriptions, or get(i) throws
			// IndexOutOfBoundsException.
			int i = 0;
			while (jp.nextToken() == JsonToken.START_OBJECT) {
				
				if (jp.getCurrentToken() == JsonToken.END_OBJECT) {
					break;
				}
				
				while (jp.nextToken() == JsonToken.FIELD_NAME) {
					String elementName = jp.getCurrentName();
					if ("uuid".equals(elementName)) {
						// A non-string uuid makes nextTextValue return null, and null is then
						// stored as the remote id.
						subscriptions.get(i).setRemoteId(jp.nextTextValue());
					} else {
						// Other fields move to their value and skip any nested object or array, so
						// the inner loop resumes at the next field name.
						jp.nextToken();
						jp.skipChildren();
					}
				}
				i++;
			}
		}
		// The list is returned even when the reply was not an array; in that case no remote ids
		// are changed.
		return subscriptions;
	}
}
