/*
 * Fetches the current season's top scorers of one unique tournament and parses the reply through
 * getTopScorer, the same way as the goal-frequency list.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.TopScorer;
import se.velrivik.livescore.model.remote.UniqueTournament;

public class UniqueTournamentTopScorersRequest extends JsonRemoteRequest<Collection<TopScorer>> {

	public UniqueTournamentTopScorersRequest(ForzaApplication application, UniqueTournament uniqueTournament) {
		// For tournament id 7 the path is /unique_tournaments/7/seasons/current/top_scorers.
		super(application, path + uniqueTournament.getId() + path_suffix, false);
	}

	@Override
	protected Collection<TopScorer> parse(@Nullable JsonParser parser) throws IOException {
		// An absent parser, or a reply that does not open with an array, returns an empty list, so
		// callers never receive null from this method.
		if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) return new ArrayList<>();
		Collection<TopScorer> collection = new ArrayList<>();
		while (parser.nextToken() == JsonToken.START_OBJECT) {
			// The loop relies on getTopScorer consuming the whole object, so that the next token
			// is either another START_OBJECT or the end of the array.
			TopScorer element = getTopScorer(parser);
			collection.add(element);
		}
		return collection;
	}

	private static final String path = "/unique_tournaments/";
	private static final String path_suffix = "/seasons/current/top_scorers";

}
