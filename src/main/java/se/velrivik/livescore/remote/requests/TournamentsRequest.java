/*
 * Downloads all tournaments from /tournaments and parses each object into a Tournament, reading
 * the id, status, addon name, motm flag and a unique tournament reference. Nested arrays and
 * objects are skipped, and nulls are ignored. Only tournaments that carry a unique_tournament_id
 * are returned.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.model.remote.old_entities.Tournament;

public class TournamentsRequest extends JsonRemoteRequest<Collection<Tournament>> {

	public TournamentsRequest(final ForzaApplication pApp) {
		super(pApp, "/tournaments");
	}

	@Override
	protected Collection<Tournament> parse(final JsonParser pParser) throws IOException {
		final Collection<Tournament> tournaments;
		if (pParser != null && pParser.nextToken() == JsonToken.START_ARRAY) {
			tournaments = new ArrayList<>();
			Tournament tournament;
			JsonToken nextToken;
			String fieldName;
			UniqueTournament uniqueTournament;
			// Stops at the first token that is not an object, usually END_ARRAY.
			while (pParser.nextToken() == JsonToken.START_OBJECT) {
				tournament = new Tournament();
				while (pParser.nextToken() != JsonToken.END_OBJECT) {
					fieldName = pParser.getCurrentName();
					nextToken = pParser.nextToken();
					if (nextToken == JsonToken.START_ARRAY || nextToken == JsonToken.START_OBJECT) {
						pParser.skipChildren();
					} else if (nextToken == JsonToken.VALUE_NULL) {
						// do nothing
					} else {
						if ("id".equals(fieldName)) {
							tournament.setId(pParser.getLongValue());
						} else if ("status".equals(fieldName)) {
							tournament.setStatus(pParser.getBooleanValue());
						} else if ("addon_name".equals(fieldName)) {
							tournament.setAddonName(pParser.getText());
						} else if ("unique_tournament_id".equals(fieldName)) {
							// Only a placeholder UniqueTournament holding the id is created here;
							// its other fields stay unset.
							uniqueTournament = new UniqueTournament();
							uniqueTournament.setId(pParser.getLongValue());
							tournament.setUniqueTournament(uniqueTournament);
						} else if ("motm".equals(fieldName)) {
							// The motm flag from the response is stored as the potm-enabled
							// setting.
							tournament.setPotmEnabled( pParser.getBooleanValue() );
						}
					}
				}
				// ignore tournaments without unique tournament
				if (tournament.getUniqueTournament() != null) {
					// A tournament whose unique_tournament_id is absent or null has no unique
					// tournament and is dropped, so the result can be shorter than the response
					// array.
					tournaments.add(tournament);
				}
			}
		} else {
			tournaments = new ArrayList<>();
		}
		return tournaments;
	}
}
