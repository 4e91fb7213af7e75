/*
 * Fetches the current seasons of a team. Each object in the reply array is streamed into a Season
 * through a switch on field names, and the seasons are returned in array order.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.Season;

public class TeamSeasonsRequest extends JsonRemoteRequest<Collection<Season>> {

	public TeamSeasonsRequest(ForzaApplication app, long teamId) {
		super(app, "/teams/" + teamId + "/current_seasons");
	}

	@Override
	protected Collection<Season> parse(JsonParser jp) throws IOException {
		if(jp != null && jp.nextToken() == JsonToken.START_ARRAY) {
			final Collection<Season> seasons = new ArrayList<Season>();

			// Reading stops at the first token that is not an object start, normally the end of
			// the array.
			while(jp.nextToken() == JsonToken.START_OBJECT) {
				final Season season = new Season();
				while(jp.nextToken() != JsonToken.END_OBJECT) {
					final String field = jp.getCurrentName();
					// The value token is kept so that each case can ignore nulls and leave the
					// Season default in place.
					final JsonToken token = jp.nextToken();
					switch(field) {
					case "live_feed_retention_time":
						if(token != JsonToken.VALUE_NULL) season.setLiveFeedRetentionTime(jp.getLongValue());
						break;
					case "unique_tournament_id":
						// The tournament id is resolved to a tournament through the inherited
						// getUniqueTournamentFromDb lookup.
						if(token != JsonToken.VALUE_NULL) season.setUniqueTournament(getUniqueTournamentFromDb(jp));
						break;
					case "end_date":
						// Both dates are parsed with the inherited getSimpleDate.
						if(token != JsonToken.VALUE_NULL) season.setEndDate(getSimpleDate(jp));
						break;
					case "round":
						if(token != JsonToken.VALUE_NULL) season.setRound(jp.getIntValue());
						break;
					case "start_date":
						if(token != JsonToken.VALUE_NULL) season.setStartDate(getSimpleDate(jp));
						break;
					case "id":
						if(token != JsonToken.VALUE_NULL) season.setId(jp.getLongValue());
						break;
					case "year":
						// The year is kept as text, so a numeric value is stored in its textual
						// form.
						if(token != JsonToken.VALUE_NULL) season.setYear(jp.getText());
						break;
					}
				}
				seasons.add(season);
			}
			return seasons;
		}
		// A null parser or a non-array body gives an empty list.
		return new ArrayList<Season>();
	}
}
