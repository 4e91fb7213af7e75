/*
 * Fetches the current season of one unique tournament from /unique_tournaments/{id}/current_season
 * and maps the response object onto a Season. Scalar fields are copied directly, and dates go
 * through the inherited getSimpleDate. The top team is resolved from its id by getTeamFromDb. The
 * fixture_restrictions object is read in a nested loop into a reason and a time limit.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.Season;

public class TournamentSeasonRequest extends JsonRemoteRequest<Season> {

	public TournamentSeasonRequest(final ForzaApplication pApp, final long pUniqueTournamentId) {
		super(pApp, "/unique_tournaments/" + pUniqueTournamentId + "/current_season", false);
	}

	@Override
	protected Season parse(final JsonParser pParser) throws IOException {
		final Season season;
		// A missing parser or a non-object body returns a blank Season rather than null.
		if (pParser != null && pParser.nextToken() == JsonToken.START_OBJECT) {
			season = new Season();
			JsonToken nextToken;
			String fieldName;
			while (pParser.nextToken() != JsonToken.END_OBJECT) {
				fieldName = pParser.getCurrentName();
				nextToken = pParser.nextToken();
				// Null values are skipped before the name checks, so a null fixture_restrictions
				// never enters the nested loop below.
				if (nextToken == JsonToken.VALUE_NULL) {
					// nothing
				} else if ("id".equals(fieldName)) {
					season.setId(pParser.getLongValue());
				} else if ("year".equals(fieldName)) {
					season.setYear(pParser.getText());
				} else if ("start_date".equals(fieldName)) {
					season.setStartDate(getSimpleDate(pParser));
				} else if ("end_date".equals(fieldName)) {
					season.setEndDate(getSimpleDate(pParser));
				} else if ("top_team_id".equals(fieldName)) {
					season.setTopTeam(getTeamFromDb(pParser));
				} else if ("top_scorer_name".equals(fieldName)) {
					season.setTopScorerName(pParser.getText());
				} else if ("live_feed_retention_time".equals(fieldName)) {
					season.setLiveFeedRetentionTime(pParser.getLongValue());
				} else if ("fixture_restrictions".equals(fieldName)) {
					// The nested loop consumes the restriction object up to its own END_OBJECT,
					// which leaves the outer loop aligned on the next season field.
					while (pParser.nextToken() != JsonToken.END_OBJECT) {
						fieldName = pParser.getCurrentName();
						nextToken = pParser.nextToken();
						if (nextToken == JsonToken.VALUE_NULL) {
							// nothing
						} else if ("reason".equals(fieldName)) {
							season.setFixtureRestrictionReason(pParser.getText());
						} else if ("limit".equals(fieldName)) {
							season.setFixtureRestrictionTime(pParser.getLongValue());
						}
					}
				} else if ("round".equals(fieldName)) {
					season.setRound(pParser.getIntValue());
				}
			}
		} else {
			season = new Season();
		}
		return season;
	}
}
