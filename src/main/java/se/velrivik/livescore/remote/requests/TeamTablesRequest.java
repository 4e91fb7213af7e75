/*
 * Fetches the current tables for one team from /teams/{id}/current_tables and parses each element
 * of the response array into a TournamentTable with the inherited getTable helper.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;

public class TeamTablesRequest extends JsonRemoteRequest<Collection<TournamentTable>> {

	public TeamTablesRequest(final ForzaApplication pApp, final Team pTeam) {
		// pTeam must be non-null, since its id is read while building the path.
		super(pApp, "/teams/" + pTeam.getId() + "/current_tables");
	}

	@Override
	protected Collection<TournamentTable> parse(final JsonParser pParser) throws IOException {
		final Collection<TournamentTable> responseData;
		// An empty array, a non-array body or a missing parser all give an empty list.
		if (pParser != null && pParser.nextToken() == JsonToken.START_ARRAY) {
			responseData = new ArrayList<>();
			while (pParser.nextToken() != JsonToken.END_ARRAY) {
				responseData.add(getTable(pParser, false));
				// After getTable returns, one more token is consumed before the loop tests for
				// END_ARRAY again, so the loop depends on where getTable leaves the parser.
				pParser.nextToken();
			}
		} else {
			responseData = new ArrayList<>();
		}
		return responseData;
	}
}
