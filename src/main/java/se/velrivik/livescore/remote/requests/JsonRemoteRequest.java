package se.velrivik.livescore.remote.requests;

import android.content.Context;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.fasterxml.jackson.databind.ObjectMapper;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus;
import se.velrivik.livescore.legacy.api.model.entities.PromotionType;
import se.velrivik.livescore.legacy.api.model.entities.Score;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.CampaignSubscription;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.TopScorer;
import se.velrivik.livescore.model.remote.old_entities.Country;
import se.velrivik.livescore.model.remote.old_entities.IdObjectType;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.remote.Host;

@Deprecated
public abstract class JsonRemoteRequest<O> extends RemoteRequest<O> {

	/**
	 * A new parser is created per response from this factory.
	 */
	final JsonFactory jsonFactory = new JsonFactory();

	/** The application the request was built with (its settings, version and services). */
	final ForzaApplication app;

	JsonRemoteRequest(Context context, String urlEndpoint) {
		super(context, urlEndpoint);
		this.app = (ForzaApplication) context;
	}

	/** The requests that turn ETags off (or on) say so; the host stays FOOTBALL_ADDICTS. */
	JsonRemoteRequest(Context context, String urlEndpoint, boolean useEtags) {
		super(context, Host.FOOTBALL_ADDICTS, urlEndpoint, useEtags);
		this.app = (ForzaApplication) context;
	}

	/** The requests on another host (news, an ad server) name it. */
	JsonRemoteRequest(Context context, Host host, String urlEndpoint, boolean useEtags) {
		super(context, host, urlEndpoint, useEtags);
		this.app = (ForzaApplication) context;
	}

	@Override
	protected O handleResponse(InputStreamReader reader) throws IOException {
		if (reader == null) {
			return parse(null);
		}
		JsonParser parser =  jsonFactory.createParser(reader);
		return parse(parser);
	}

	/** The current value as a date: ISO-8601 text in UTC (Util.parseIsoDate), or null. */
	Date getDate(JsonParser parser) throws IOException {
		return Util.parseIsoDate(parser.getText());
	}

	/** The current value as a date without time, "yyyy-MM-dd"; a JSON null gives null. */
	Date getSimpleDate(JsonParser parser) throws IOException {
		if (parser.getCurrentToken() == JsonToken.VALUE_NULL) {
			return null;
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(parser.getText());
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

	/** The current value as the legacy API's full timestamp, "yyyy-MM-dd'T'HH:mm:ss'Z'" in UTC, as getDate reads it. */
	Date getLongDate(JsonParser parser) throws IOException {
		return getDate(parser);
	}

	/** The stored team whose id is the current value, or null when none is stored. */
	Team getTeamFromDb(JsonParser parser) throws IOException {
		return app.getTeamDao().getTeam(parser.getLongValue());
	}

	/**
	 * The team whose id is the current value, with what the device stores of it (its name, country ...),
	 * as a transfer news item holds it (TeamTransferNewsRequest, UniqueTournamentTransferNewsRequest).
	 */
	se.velrivik.livescore.model.remote.Team getStoredItemTeam(JsonParser parser) throws IOException {
		se.velrivik.livescore.model.remote.Team team = new se.velrivik.livescore.model.remote.Team();
		team.setId(parser.getLongValue());
		return se.velrivik.livescore.sql.SqlStatementHelper.resolveTeam(app, team);
	}

	/** The stored unique tournament whose id is the current value, or null when none is stored. */
	UniqueTournament getUniqueTournamentFromDb(JsonParser parser) throws IOException {
		return app.getUniqueTournamentDao().getUniqueTournament(parser.getLongValue());
	}

	/** The stored country whose id is the current value, or null when none is stored. */
	Country getCountry(JsonParser parser) throws IOException {
		Iterator<Country> countries = app.getCountryDao().findByIds(Collections.singleton(parser.getLongValue())).iterator();
		return countries.hasNext() ? countries.next() : null;
	}

	/**
	 * Reads the top scorer object the parser is on, through its closing brace: goals, mins_per_goal and
	 * the player (id, name, country_id, club_team_id), the fields legacy TopScorerRemote names; the
	 * country's and club's names are the stored country's and team's, when the device stores them.
	 */
	TopScorer getTopScorer(JsonParser parser) throws IOException {
		TopScorer topScorer = new TopScorer();
		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String field = parser.getCurrentName();
			if (parser.nextToken() == JsonToken.VALUE_NULL) {
				continue;
			}
			if ("goals".equals(field)) {
				topScorer.setGoals(parser.getIntValue());
			} else if ("mins_per_goal".equals(field)) {
				topScorer.setMinsPerGoal(parser.getDoubleValue());
			} else if ("player".equals(field)) {
				while (parser.nextToken() != JsonToken.END_OBJECT) {
					String playerField = parser.getCurrentName();
					if (parser.nextToken() == JsonToken.VALUE_NULL) {
						continue;
					}
					if ("id".equals(playerField)) {
						topScorer.setId(parser.getLongValue());
					} else if ("name".equals(playerField)) {
						topScorer.setName(parser.getText());
					} else if ("country_id".equals(playerField)) {
						topScorer.setCountryId(parser.getLongValue());
						Country country = getCountry(parser);
						if (country != null) topScorer.setCountryName(country.getName());
					} else if ("club_team_id".equals(playerField)) {
						topScorer.setClubTeamId(parser.getLongValue());
						Team team = getTeamFromDb(parser);
						if (team != null) topScorer.setClubTeamName(team.getName());
					} else {
						parser.skipChildren();
					}
				}
			} else {
				parser.skipChildren();
			}
		}
		return topScorer;
	}

	/** A match whose teams and tournament carry only their ids (see {@link #getMatch(JsonParser, boolean)}). */
	Match getMatch(JsonParser parser) throws IOException {
		return getMatch(parser, false);
	}

	/**
	 * Reads the match object the parser is on, through its closing brace: id, home_team_id,
	 * away_team_id, unique_tournament_id, tournament_id, kickof_at (the legacy timestamp, under the
	 * name old_entities.Match maps), live_status (MatchLiveStatus's server text), status, round and score
	 * (a map of "home:away" texts by period, as Score.initWithHashMap reads it); other fields are
	 * skipped. Nothing says what the flag means; as UniqueTournamentTablesRequest's loadTeams does
	 * for a table, true takes the teams and the unique tournament the device stores under those
	 * ids (an id stored nowhere keeps a stand-in carrying the id), false keeps stand-ins carrying
	 * the ids.
	 */
	Match getMatch(JsonParser parser, boolean loadTeams) throws IOException {
		Match match = new Match();
		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String field = parser.getCurrentName();
			JsonToken value = parser.nextToken();
			if (value == JsonToken.VALUE_NULL) {
				continue;
			}
			if ("id".equals(field)) {
				match.setId(parser.getLongValue());
			} else if ("home_team_id".equals(field)) {
				match.setHomeTeam(team(parser.getLongValue(), loadTeams));
			} else if ("away_team_id".equals(field)) {
				match.setAwayTeam(team(parser.getLongValue(), loadTeams));
			} else if ("unique_tournament_id".equals(field)) {
				UniqueTournament uniqueTournament = loadTeams ? getUniqueTournamentFromDb(parser) : null;
				if (uniqueTournament == null) {
					uniqueTournament = new UniqueTournament();
					uniqueTournament.setId(parser.getLongValue());
				}
				match.setUniqueTournament(uniqueTournament);
			} else if ("tournament_id".equals(field)) {
				Tournament tournament = new Tournament();
				tournament.setId(parser.getLongValue());
				match.setTournament(tournament);
			} else if ("kickof_at".equals(field)) {
				match.setKickoffAt(getLongDate(parser));
			} else if ("live_status".equals(field)) {
				match.setMatchLiveStatus(MatchLiveStatus.fromServerStatus(parser.getText()));
			} else if ("status".equals(field)) {
				match.setStatus(parser.getBooleanValue());
			} else if ("round".equals(field)) {
				match.setRound(parser.getIntValue());
			} else if ("score".equals(field)) {
				HashMap<String, String> scores = new HashMap<>();
				while (parser.nextToken() != JsonToken.END_OBJECT) {
					String period = parser.getCurrentName();
					parser.nextToken();
					scores.put(period, parser.getValueAsString());
				}
				match.setScore(Score.initWithHashMap(scores));
			} else {
				parser.skipChildren();
			}
		}
		return match;
	}

	private Team team(long id, boolean load) {
		Team team = load ? app.getTeamDao().getTeam(id) : null;
		if (team == null) {
			team = new Team();
			team.setId(id);
		}
		return team;
	}

	/**
	 * Reads the table object the parser is on, in the legacy table format UniqueTournamentTablesRequest
	 * reads: tournament_id, name, then the rows last, one object each (team_id, team_name, position,
	 * change, promotion_id, games, wins, draws, losses, goals_for, goals_against, goal_diff, points).
	 * Each row's team is the stored one, else a stand-in carrying the id; the tournament carries its
	 * id. The flag is read as TeamTablesRequest's comment on it says: true reads through the table's
	 * closing brace; false stops after the rows, just before it, where the caller's one more advance
	 * closes the table.
	 */
	TournamentTable getTable(JsonParser parser, boolean readToEnd) throws IOException {
		TournamentTable table = new TournamentTable();
		table.setEntries(new ArrayList<TournamentTableEntry>());
		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String field = parser.getCurrentName();
			JsonToken value = parser.nextToken();
			if (value == JsonToken.VALUE_NULL) {
				continue;
			}
			if ("tournament_id".equals(field)) {
				Tournament tournament = new Tournament();
				tournament.setId(parser.getLongValue());
				table.setTournament(tournament);
			} else if ("name".equals(field)) {
				table.setName(parser.getText());
			} else if (value == JsonToken.START_ARRAY) {
				while (parser.nextToken() == JsonToken.START_OBJECT) {
					table.getEntries().add(getTableEntry(parser));
				}
				if (!readToEnd) {
					return table;
				}
			} else {
				parser.skipChildren();
			}
		}
		return table;
	}

	private TournamentTableEntry getTableEntry(JsonParser parser) throws IOException {
		TournamentTableEntry entry = new TournamentTableEntry();
		while (parser.nextToken() != JsonToken.END_OBJECT) {
			String field = parser.getCurrentName();
			JsonToken value = parser.nextToken();
			if (value == JsonToken.VALUE_NULL) {
				continue;
			}
			if ("team_id".equals(field)) {
				entry.setTeam(team(parser.getLongValue(), true));
			} else if ("team_name".equals(field)) {
				entry.setTeamName(parser.getText());
			} else if ("position".equals(field)) {
				entry.setPosition(parser.getIntValue());
			} else if ("change".equals(field)) {
				entry.setChange(parser.getIntValue());
			} else if ("promotion_id".equals(field)) {
				entry.setPromotionType(PromotionType.fromServerStatus(parser.getIntValue()));
			} else if ("games".equals(field)) {
				entry.setMatchesPlayed(parser.getIntValue());
			} else if ("wins".equals(field)) {
				entry.setWins(parser.getIntValue());
			} else if ("draws".equals(field)) {
				entry.setDraws(parser.getIntValue());
			} else if ("losses".equals(field)) {
				entry.setLosses(parser.getIntValue());
			} else if ("goals_for".equals(field)) {
				entry.setGoalsFor(parser.getIntValue());
			} else if ("goals_against".equals(field)) {
				entry.setGoalsAgainst(parser.getIntValue());
			} else if ("goal_diff".equals(field)) {
				entry.setGoalDifference(parser.getIntValue());
			} else if ("points".equals(field)) {
				entry.setPoints(parser.getIntValue());
			} else {
				parser.skipChildren();
			}
		}
		return entry;
	}

	/**
	 * The mapper for responses that hold old_entities matches (a team's page, a cup's playoff
	 * trees): the legacy API's snake_case names, unknown fields skipped (Util.createObjectMapper);
	 * Match's own annotations name its other fields.
	 */
	ObjectMapper getObjectMapperForMatch() {
		return Util.createObjectMapper(true);
	}

	/**
	 * Writes the subscriptions as the registrations array of the push registration requests, one
	 * object each in their order: object_type (IdObjectType's code: 1 a team, 2 a match, 3 a
	 * tournament; a campaign's own type name), object_id, type (the notification type's server
	 * name, or a campaign's own when no type has it) and uuid when the server gave the
	 * subscription one. Nothing shows the wire format; this
	 * is the plainest one the subscriptions' fields give, and the uuids of the answer come back in
	 * the same order.
	 */
	void writeJsonRegistrationArray(JsonGenerator generator, List<? extends Subscription<? extends IdObject>> subscriptions) throws IOException {
		generator.writeStartArray();
		for (Subscription<? extends IdObject> subscription : subscriptions) {
			generator.writeStartObject();
			if (subscription instanceof CampaignSubscription) {
				generator.writeStringField("object_type", ((CampaignSubscription) subscription).getObjectType());
			} else {
				Class<?> objectClass = subscription.getObjectClass();
				generator.writeNumberField("object_type", Team.class.equals(objectClass) ? IdObjectType.OBJECT_TYPE_TEAM
						: UniqueTournament.class.equals(objectClass) ? IdObjectType.OBJECT_TYPE_UNIQUE_TOURNAMENT : IdObjectType.OBJECT_TYPE_MATCH);
			}
			generator.writeNumberField("object_id", subscription.getObjectId());
			generator.writeStringField("type", subscription instanceof CampaignSubscription ? ((CampaignSubscription) subscription).getServerTypeName() : subscription.getNotificationType().getServerTypeName());
			if (subscription.getRemoteId() != null) {
				generator.writeStringField("uuid", subscription.getRemoteId());
			}
			generator.writeEndObject();
		}
		generator.writeEndArray();
	}

	/**
	 * Must accept a null parser, because handleResponse passes null when there is no reader.
	 */
	protected abstract O parse(JsonParser parser) throws IOException;
}
