/*
 * Loads one stadium from "/stadia/{stadiumId}" and streams its top-level fields into a Stadium.
 * Only id, name, latitude and longitude are taken.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.Stadium;

public class StadiumRequest extends JsonRemoteRequest<Stadium> {

	public StadiumRequest(ForzaApplication app, long stadiumId) {
		super(app, "/stadia/" + stadiumId);
	}
	
	@Override
	protected Stadium parse(JsonParser jp) throws IOException {
		if(jp != null && jp.nextToken() == JsonToken.START_OBJECT) {
			final Stadium stadium = new Stadium();
			while(jp.nextToken() != JsonToken.END_OBJECT) {
				final String field = jp.getCurrentName();
				// Moves from the field name to its value, so the checks below look at the value
				// token.
				jp.nextToken();

				// A null value leaves the setter uncalled, so the Stadium keeps its default for
				// that field.
				if(jp.getCurrentToken() == JsonToken.VALUE_NULL) {
					continue;
				}
				
				if("id".equals(field)) {
					stadium.setStadiumId(jp.getIntValue());
				} else if("name".equals(field)) {
					stadium.setStadiumName(jp.getText());
				} else if("latitude".equals(field)) {
					// Coordinates are kept as text: a numeric 59.3 is stored as "59.3".
					stadium.setLatitude(jp.getText());
				} else if("longitude".equals(field)) {
					stadium.setLongitude(jp.getText());
				}
			}
			return stadium;
		}
		// A null parser or a non-object body gives an empty Stadium.
		return new Stadium();
	}
}
