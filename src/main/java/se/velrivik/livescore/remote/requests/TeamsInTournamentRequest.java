/*
 * Parses a JSON array of integer team ids into a collection of longs.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class TeamsInTournamentRequest extends JsonRemoteRequest<Collection<Long>> {

	@Override
	protected Collection<Long> parse(final JsonParser pParser) throws IOException {
		final Collection<Long> teamIds;
		if (pParser != null && pParser.nextToken() == JsonToken.START_ARRAY) {
			// A HashSet drops repeated ids, so [5, 5, 7] yields two entries; reading stops at the
			// first token that is not an integer.
			teamIds = new HashSet<>();
			while (pParser.nextToken() == JsonToken.VALUE_NUMBER_INT) {
				teamIds.add(pParser.getLongValue());
			}
		} else {
			// When there is no array, the result is an empty ArrayList rather than a set.
			teamIds = new ArrayList<>();
		}
		return teamIds;
	}

	protected TeamsInTournamentRequest() {
		super(null, null);
	}
}
