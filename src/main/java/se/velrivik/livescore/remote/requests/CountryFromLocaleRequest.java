/*
 * Asks the countries endpoint about the given device country code and reads the numeric id from
 * the top level of the JSON reply.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;

public class CountryFromLocaleRequest extends ApiRequest {

	public CountryFromLocaleRequest(ForzaApplication application, String deviceCountry) {
		super(application, "/countries/" + deviceCountry, false);
	}

	@Override
	protected Object parseResponse(@Nullable JsonParser parser) throws IOException {
		return parseCountryId(parser);
	}

	protected Long parseCountryId(@Nullable JsonParser parser) throws IOException {
		long countryIdFromLocale = 0L;
		// A missing parser, or a reply that does not start with an object, gives 0 instead of an
		// error, the same value as a reply without an id.
		if (parser != null && parser.nextToken() == JsonToken.START_OBJECT) {
			for (; parser.nextToken() != JsonToken.END_OBJECT; ) {
				final String name = parser.getCurrentName();
				JsonToken token = parser.nextToken();
				// Nested arrays and objects are skipped whole, so only a top-level id counts. Null
				// values leave the id unchanged, and if id appears twice the last value wins.
				if (token == JsonToken.START_ARRAY || token == JsonToken.START_OBJECT) {
					parser.skipChildren();
				} else if (token != JsonToken.VALUE_NULL){
					if ("id".equals(name)) {
						countryIdFromLocale = parser.getLongValue();
					}
				}
			}
		} else {
			return 0L;
		}
		return countryIdFromLocale;
	}

}
