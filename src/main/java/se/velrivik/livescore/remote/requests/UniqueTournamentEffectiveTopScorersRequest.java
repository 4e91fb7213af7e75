/*
 * Fetches the current season's goal-frequency top list of one unique tournament and parses the
 * JSON array into TopScorer objects. Each array element is handed to the shared getTopScorer
 * helper. A missing reply, or one that does not open with an array, yields an empty list.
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

public class UniqueTournamentEffectiveTopScorersRequest extends JsonRemoteRequest<Collection<TopScorer>> {

	public UniqueTournamentEffectiveTopScorersRequest(ForzaApplication application, UniqueTournament uniqueTournament) {
		super(application, "/unique_tournaments/" + uniqueTournament.getId() + "/seasons/current/goal_frequency_toplist", false);
	}

	@Override
	protected Collection<TopScorer> parse(@Nullable JsonParser parser) throws IOException {
		if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) return new ArrayList<>();
		Collection<TopScorer> collection = new ArrayList<>();
		while (parser.nextToken() == JsonToken.START_OBJECT) {
			// getTopScorer receives the parser on this object's START_OBJECT. The loop's next
			// nextToken must then find the following object or the end of the array, so the loop
			// relies on the helper leaving the parser at this object's END_OBJECT.
			TopScorer element = getTopScorer(parser);
			collection.add(element);
		}
		return collection;
	}

}
