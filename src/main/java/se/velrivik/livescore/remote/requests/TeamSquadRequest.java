/*
 * Parses a JSON array of squad player objects into SquadPlayer instances, each of which may carry
 * its injuries and suspensions. One parse method walks the token stream by hand, with one nested
 * loop per object level: players, then injuries or suspensions, then the matches of a suspension.
 * At every level a field is read as its name followed by its value token. Nested arrays or objects
 * that are not recognised are skipped with skipChildren, and null values leave the field unset.
 * Dates and unique tournaments are resolved through helpers inherited from JsonRemoteRequest.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;
import se.velrivik.livescore.legacy.api.model.entities.SuspensionMatch;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

public class TeamSquadRequest extends JsonRemoteRequest<Collection<SquadPlayer>> {

	@Override
	protected Collection<SquadPlayer> parse(final JsonParser pParser) throws IOException {
		final Collection<SquadPlayer> players;
		// A null parser, or a body that does not open with an array, yields an empty list rather
		// than null, so callers can iterate the result without checks.
		if (pParser != null && pParser.nextToken() == JsonToken.START_ARRAY) {
			players = new ArrayList<>();
			SquadPlayer player;
			String fieldName;
			JsonToken nextToken;
			Injury injury;
			Suspension suspension;
			SuspensionMatch match;
			// Each pass consumes one player object: this nextToken lands on its START_OBJECT, and
			// the inner loop runs to the matching END_OBJECT.
			while (pParser.nextToken() != JsonToken.END_ARRAY) {
				player = new SquadPlayer();
				while (pParser.nextToken() != JsonToken.END_OBJECT) {
					// fieldName is shared with the injury and suspension loops below and is
					// overwritten there, so after a nested array is parsed it no longer names the
					// player field.
					fieldName = pParser.getCurrentName();
					nextToken = pParser.nextToken();
					// Only the injuries and suspensions arrays are parsed; any other array field
					// is skipped whole.
					if (nextToken == JsonToken.START_ARRAY) {
						if ("injuries".equals(fieldName)) {
							final Collection<Injury> injuries = new ArrayList<>();
							// Stops on the first token that is not an object, normally the array's
							// END_ARRAY, so an empty array gives an empty, non-null injury list.
							while (pParser.nextToken() == JsonToken.START_OBJECT) {
								injury = new Injury();
								while (pParser.nextToken() != JsonToken.END_OBJECT) {
									fieldName = pParser.getCurrentName();
									nextToken = pParser.nextToken();
									// Nested structures inside an injury are skipped so that the
									// loop stays aligned on the injury's own END_OBJECT.
									if (nextToken == JsonToken.START_ARRAY || nextToken == JsonToken.START_OBJECT) {
										pParser.skipChildren();
									} else if (nextToken == JsonToken.VALUE_NULL) {
										// do nothing
									} else if ("id".equals(fieldName)) {
										injury.setId(pParser.getLongValue());
									} else if ("player_id".equals(fieldName)) {
										injury.setPlayerId(pParser.getLongValue());
									} else if ("player_name".equals(fieldName)) {
										injury.setPlayerName(pParser.getText());
									} else if ("start_date".equals(fieldName)) {
										injury.setStartDate(getSimpleDate(pParser));
									} else if ("injury_type".equals(fieldName)) {
										injury.setInjuryType(Injury.InjuryType.fromServerName(pParser.getText()));
									} else if ("expected_return".equals(fieldName)) {
										injury.setExpectedReturn(Injury.ExpectedReturn.fromServerName(pParser.getText()));
									} else if ("expected_return_date".equals(fieldName)) {
										injury.setExpectedReturnDate(getSimpleDate(pParser));
									} else if ("last_update_at".equals(fieldName)) {
										injury.setLastUpdateAt(getLongDate(pParser));
									}
								}
								ForzaLogger.logDebugWithTag("jsoninjury", injury.toString());
								injuries.add(injury);
							}
							player.setInjuries(injuries);
						} else if ("suspensions".equals(fieldName)) {
							final Collection<Suspension> suspensions = new ArrayList<>();
							while (pParser.nextToken() == JsonToken.START_OBJECT) {
								suspension = new Suspension();
								while (pParser.nextToken() != JsonToken.END_OBJECT) {
									fieldName = pParser.getCurrentName();
									nextToken = pParser.nextToken();
									if (nextToken == JsonToken.START_ARRAY) {
										if ("matches".equals(fieldName)) {
											final Collection<SuspensionMatch> matches = new ArrayList<>();
											// Each match object is read field by field. The name
											// is taken from the parser rather than stored, because
											// getCurrentName still returns the field name once the
											// parser has moved on to the value.
											while (pParser.nextToken() == JsonToken.START_OBJECT) {
												match = new SuspensionMatch();
												while (pParser.nextToken() != JsonToken.END_OBJECT) {
													nextToken = pParser.nextToken();
													if (nextToken == JsonToken.START_ARRAY || nextToken == JsonToken.START_OBJECT) {
														pParser.skipChildren();
													} else if (nextToken == JsonToken.VALUE_NULL) {
														// do nothing
													} else if ("id".equals(pParser.getCurrentName())) {
														match.setId(pParser.getLongValue());
													} else if ("team1_id".equals(pParser.getCurrentName())) {
														match.setHomeTeamId(pParser.getLongValue());
													} else if ("team2_id".equals(pParser.getCurrentName())) {
														match.setAwayTeamId(pParser.getLongValue());
													} else if ("kickof_at".equals(pParser.getCurrentName())) {
														match.setKickOffAt(getLongDate(pParser));
													} else if ("tournament_id".equals(pParser.getCurrentName())) {
														match.setTournamentId(pParser.getLongValue());
													} else if ("unique_tournament_id".equals(pParser.getCurrentName())) {
														match.setUniqueTournamentId(pParser.getLongValue());
														// The suspension's unique tournament comes from the
														// first match that supplies unique_tournament_id;
														// later matches keep their own id but do not replace
														// it. Example: matches with unique_tournament_id 10
														// and then 20 give the suspension the tournament
														// looked up for 10.
														if (suspension.getUniqueTournament() == null) {
															final UniqueTournament suspUniqueTournament = getUniqueTournamentFromDb(pParser);
															suspension.setUniqueTournament(suspUniqueTournament);
														}
													}
												}
												matches.add(match);
											}
											suspension.setSuspendedMatches(matches);
										} else {
											// Array fields of a suspension other than matches are
											// skipped.
											pParser.skipChildren();
										}
									} else if (nextToken == JsonToken.START_OBJECT) {
										pParser.skipChildren();
									} else if (nextToken == JsonToken.VALUE_NULL) {
										// do nothing
									} else if ("id".equals(fieldName)) {
										suspension.setId(pParser.getLongValue());
									} else if ("player_id".equals(fieldName)) {
										suspension.setPlayerId(pParser.getLongValue());
									} else if ("player_name".equals(fieldName)) {
										suspension.setPlayerName(pParser.getText());
									} else if ("last_update_at".equals(fieldName)) {
										suspension.setLastUpdateAt(getLongDate(pParser));
									} else if ("charge".equals(fieldName)) {
										suspension.setCharge(Suspension.Charge.fromServerName(pParser.getText()));
									} else if ("matches_banned".equals(fieldName)) {
										suspension.setMatchesBanned(pParser.getIntValue());
									} else if ("matches_left".equals(fieldName)) {
										suspension.setMatchesLeft(pParser.getIntValue());
									}
								}
								ForzaLogger.logDebugWithTag("susp", suspension.toString());
								suspensions.add(suspension);
							}
							player.setSuspensions(suspensions);
						} else {
							pParser.skipChildren();
						}
					} else if (nextToken == JsonToken.START_OBJECT) {
						pParser.skipChildren();
					} else if (nextToken == JsonToken.VALUE_NULL) {
						// do nothing
					} else if ("player_id".equals(fieldName)) {
						player.setId(pParser.getLongValue());
					} else if ("name".equals(fieldName)) {
						player.setName(pParser.getText());
					} else if ("goals".equals(fieldName)) {
						player.setGoals(pParser.getIntValue());
					} else if ("assists".equals(fieldName)) {
						player.setAssists(pParser.getIntValue());
					} else if ("matches".equals(fieldName)) {
						// At player level, matches is a count; an array under the same name is
						// already skipped above, so it never reaches this branch.
						player.setMatches(pParser.getIntValue());
					} else if ("country_id".equals(fieldName)) {
						player.setCountryId(pParser.getLongValue());
					} else if ("shirt_number".equals(fieldName)) {
						player.setShirtNumber(pParser.getText());
					} else if ("position".equals(fieldName)) {
						player.setPosition(pParser.getText());
					} else if ("date_of_birth".equals(fieldName)) {
						player.setDateOfBirth(getSimpleDate(pParser));
					}
				}
				players.add(player);
			}
		} else {
			players = new ArrayList<>();
		}
		return players;
	}

	/**
	 * Passes null for both superclass arguments, so no application or path is set; the constructor
	 * is protected, so only subclasses or code in this package can create instances.
	 */
	protected TeamSquadRequest() {
		super(null, null);
	}
}
