/*
 * Parses a top-level JSON array of matches, passing each object to the inherited getMatch and
 * returning the results in order; input that does not start with an array gives an empty list.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.model.remote.old_entities.Match;

public class UpcomingMatchesRequest extends JsonRemoteRequest<Collection<Match>> {

	@Override
	protected Collection<Match> parse(JsonParser parser) throws IOException {
		if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) {
			return new ArrayList<>();
		}
		Collection<Match> matches = new ArrayList<>();

		// advance to start of first entry
		while (parser.nextToken() == JsonToken.START_OBJECT) {
			matches.add(getMatch(parser, true));
		}
		return matches;
	}

	protected UpcomingMatchesRequest() {
		super(null, null);
	}

}
