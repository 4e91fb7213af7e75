/*
 * Fetches all matches of one unique tournament from /unique_tournaments/{id}/matches and parses
 * each array element with the inherited getMatch helper.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class UniqueTournamentMatchesRequest extends JsonRemoteRequest<Collection<Match>> {

	public UniqueTournamentMatchesRequest(final ForzaApplication pApp, final long pUniqueTournamentId) {
		super(pApp, "/unique_tournaments/" + pUniqueTournamentId + "/matches", false);
	}

	@Override
	protected Collection<Match> parse(final JsonParser pParser) throws IOException {
		final Collection<Match> matches;
		if (pParser != null && pParser.nextToken() == JsonToken.START_ARRAY) {
			// Matches go into a HashSet, so entries that are equal under Match's equals and
			// hashCode are kept only once. The loop ends at the first token that is not an object.
			matches = new HashSet<>();
			while (pParser.nextToken() == JsonToken.START_OBJECT) {
				matches.add(getMatch(pParser));
			}
		} else {
			// Without an array, an empty ArrayList is returned.
			matches = new ArrayList<>();
		}
		return matches;
	}
}
