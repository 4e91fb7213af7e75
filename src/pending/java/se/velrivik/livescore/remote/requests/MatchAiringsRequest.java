/*
 * Fetches a match's TV airings for one country from the GUIDE_DOG host and parses them token by
 * token into Airing objects. parse expects a top-level array and calls getAiring once per object.
 * Each call leaves the parser on that object's END_OBJECT, so the next loop test sees the
 * following element.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.Airing;
import se.velrivik.livescore.model.remote.IdObjectType;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.remote.Host;

public class MatchAiringsRequest extends JsonRemoteRequest<Collection<Airing>> {

	public MatchAiringsRequest(ForzaApplication app, String country, Match match) {
		// country and the match id are concatenated into the query string unchanged.
		super(app, Host.GUIDE_DOG, "/v1/airings?country=" + country + "&match_id=" + match.getId());
	}

	@Override
	protected Collection<Airing> parse(@Nullable JsonParser parser) throws IOException {

		// A null parser, or a body that is not an array, gives an empty list.
		if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) {
			return new ArrayList<Airing>();
		}

		Collection<Airing> airings = new ArrayList<Airing>();
		while (parser.nextToken() == JsonToken.START_OBJECT) {
			airings.add(getAiring(parser));
		}

		return airings;
	}

	private Airing getAiring(JsonParser parser) throws IOException {

		Airing airing = new Airing();

		while (parser.nextToken() != JsonToken.END_OBJECT) {

			// getText on a FIELD_NAME token returns the field's name.
			String fieldName = parser.getText();
			JsonToken nextToken = parser.nextToken();
			// Null values and arrays are passed over; skipChildren moves past a whole array and
			// does nothing on a null.
			if (nextToken == JsonToken.VALUE_NULL || nextToken == JsonToken.START_ARRAY) {
				parser.skipChildren();
				continue;
			} else if ("id".equals(fieldName)) {
				airing.setId(parser.getLongValue());
			} else if ("station_id".equals(fieldName) || "country".equals(fieldName)) {
				// These scalars are ignored; the station id is taken from the nested station
				// object instead.
				continue;
			} else if ("match_id".equals(fieldName)) {
				// The match is created with IdObjectType.createContext from the id alone, not
				// taken from the Match passed to the constructor.
				airing.setMatch((Match) IdObjectType.createContext(2L, parser.getLongValue()));
			} else if ("start_time".equals(fieldName)) {
				// Start and end times are converted with the inherited getRubyDate.
				airing.setStartDate(getRubyDate(parser));
			} else if ("end_time".equals(fieldName)) {
				airing.setEndDate(getRubyDate(parser));
			} else if ("station".equals(fieldName)) {
				// station is read in place. Its id, call sign, name and logo url are copied onto
				// the airing's flat station fields, and the loop ends on the station's END_OBJECT.
				while (parser.nextToken() != JsonToken.END_OBJECT) {
					fieldName = parser.getText();
					nextToken = parser.nextToken();
					if (nextToken == JsonToken.VALUE_NULL || nextToken == JsonToken.START_ARRAY) {
						parser.skipChildren();
						continue;
					} else if ("id".equals(fieldName)) {
						airing.setStationId(parser.getLongValue());
					} else if ("call_sign".equals(fieldName)) {
						airing.setStationShortName(parser.getText());
					} else if ("name".equals(fieldName)) {
						airing.setStationName(parser.getText());
					} else if ("logo_url".equals(fieldName)) {
						airing.setStationLogoUrl(parser.getText());
					}
				}
			}
		}
		return airing;
	}

}
