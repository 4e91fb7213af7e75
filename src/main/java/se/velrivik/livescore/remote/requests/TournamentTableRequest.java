/*
 * Fetches the current-season table of one tournament from /tournaments/{id}/seasons/current/table.
 * The response object is handed to the inherited getTable helper with true, where
 * TeamTablesRequest passes false.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;

public class TournamentTableRequest extends JsonRemoteRequest<TournamentTable> {

	public TournamentTableRequest(final ForzaApplication pApp, final Tournament pTournament) {
		// pTournament must be non-null, since its id is read while building the path.
		super(pApp, "/tournaments/" + pTournament.getId() + "/seasons/current/table", false);
	}

	@Override
	protected TournamentTable parse(final JsonParser pParser) throws IOException {
		final TournamentTable table;
		if (pParser != null && pParser.nextToken() == JsonToken.START_OBJECT) {
			table = getTable(pParser, true);
		} else {
			// Without an object body, an empty TournamentTable is returned.
			table = new TournamentTable();
		}
		return table;
	}
}
