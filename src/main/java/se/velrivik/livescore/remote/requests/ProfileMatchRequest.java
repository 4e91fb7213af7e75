/*
 * Requests profile matches for several teams at once. The team ids are joined with commas into the
 * query: ids 3 and 7 give "team_ids=3,7", in the collection's iteration order. The response array
 * is read object by object through the inherited getMatch.
 */
package se.velrivik.livescore.remote.requests;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class ProfileMatchRequest extends JsonRemoteRequest<Collection<Match>> {

	public ProfileMatchRequest(ForzaApplication app, Collection<Long> teamIds) {
		super(app, "/4.0/profile/matches?team_ids=" + TextUtils.join(",", teamIds), false);
	}

	@Override
	protected Collection<Match> parse(JsonParser jp) throws IOException {
		ForzaLogger.log("ProfileRequest", "jp: " + jp);
		if(jp != null && jp.nextToken() == JsonToken.START_ARRAY) {
			// A HashSet holds the matches, so matches that Match's equals and hashCode treat as
			// the same are kept once.
			Collection<Match> matches = new HashSet<Match>();
			// Reading stops at the first token that is not an object start, normally the closing
			// bracket of the array.
			while(jp.nextToken() == JsonToken.START_OBJECT) {
				final Match match = getMatch(jp);
				ForzaLogger.log("profilez", match.getHomeTeam() + " - " + match.getAwayTeam());
				matches.add(match);
			}
			return matches;
		}
		// If the body is not an array, the result is an empty list, not null.
		return new ArrayList<Match>();
    }
}
