/*
 * Fetches the league tables of one unique tournament and turns the streamed JSON into
 * TournamentTable objects. parse skips ahead to the league_tables field, then calls
 * getUniqueTournamentTable once per array element. That method walks tokens with a depth counter,
 * filling the table's own fields at depth one and a fresh TournamentTableEntry for each nested
 * object. The two flags fixed at construction decide whether tournament and team ids are resolved
 * through the app's services or wrapped in bare objects that carry only the id.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.PromotionType;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;

public class UniqueTournamentTablesRequest extends JsonRemoteRequest<Collection<TournamentTable>> {

	/**
	 * When true, tournament_id is resolved through the tournament service; when false, a new
	 * Tournament holding only the id is made.
	 */
	private final boolean loadTournament;
	/**
	 * When true, team_id is resolved through the team DAO; when false, a new Team holding only the
	 * id is made.
	 */
	private final boolean loadTeams;

	public UniqueTournamentTablesRequest(ForzaApplication application, UniqueTournament uniqueTournament, boolean loadTournament, boolean loadTeams) {
		// The path is built from the unique tournament's id, so id 17 gives
		// /unique_tournaments/17/league_tables.
		super(application, "/unique_tournaments/" + uniqueTournament.getId() + "/league_tables", false);
		this.loadTournament = loadTournament;
		this.loadTeams = loadTeams;
	}

	private TournamentTable getUniqueTournamentTable(JsonParser parser) throws IOException {
		// Skips tokens until the table's opening brace, so the depth count below starts at one for
		// that object.
		while (parser.getCurrentToken() != JsonToken.START_OBJECT) {
			parser.nextToken();
		}
		TournamentTable table = new TournamentTable();
		table.setEntries(new ArrayList<TournamentTableEntry>());
		// Depth 1 is the table object and depth 2 is an entry. For { ... {entry} } the depth goes
		// 1, 2, 1, 0: the END_OBJECT that returns to 1 stores the entry, and the one that reaches
		// 0 ends the loop without storing anything.
		int depthJson = 1;
		TournamentTableEntry entry = new TournamentTableEntry();
		while (depthJson > 0) {
			parser.nextToken();

			if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
				depthJson++;
				// Each nested object starts a new entry, so fields never carry over from one row
				// to the next.
				entry = new TournamentTableEntry();
				continue;
			}

			if (parser.getCurrentToken() == JsonToken.END_OBJECT) {
				depthJson--;
				if (depthJson > 0) {
					table.getEntries().add(entry);
				}
				continue;
			}

			// Matching uses the current name, which Jackson keeps on both the field-name token and
			// its value, so most branches step once onto the value before reading it.
			if ("tournament_id".equals(parser.getCurrentName())) {
				parser.nextToken();
				long tournamentId = parser.getLongValue();
				Tournament tournament;
				if (loadTournament) {
					tournament = app.getTournamentService().getTournament(tournamentId);
				} else {
					tournament = new Tournament();
					tournament.setId(tournamentId);
				}
				table.setTournament(tournament);
				continue;
			}

			if ("name".equals(parser.getCurrentName())) {
				parser.nextToken();
				table.setName(parser.getValueAsString());
				continue;
			}

			if ("position".equals(parser.getCurrentName())) {
				parser.nextToken();
				entry.setPosition(parser.getIntValue());
				continue;
			}

			if ("change".equals(parser.getCurrentName())) {
				parser.nextToken();
				entry.setChange(parser.getIntValue());
				continue;
			}

			if ("promotion_id".equals(parser.getCurrentName())) {
				parser.nextToken();
				// A null promotion_id leaves the entry's promotion type unset.
				if (parser.getCurrentToken() != JsonToken.VALUE_NULL) {
					entry.setPromotionType(PromotionType.fromServerStatus(parser.getIntValue()));
				}
				continue;
			}

			if ("games".equals(parser.getCurrentName())) {
				parser.nextToken();
				entry.setMatchesPlayed(parser.getIntValue());
				continue;
			}

			if ("wins".equals(parser.getCurrentName())) {
				parser.nextToken();
				entry.setWins(parser.getIntValue());
				continue;
			}

			if ("draws".equals(parser.getCurrentName())) {
				parser.nextToken();
				entry.setDraws(parser.getIntValue());
				continue;
			}

			if ("losses".equals(parser.getCurrentName())) {
				parser.nextToken();
				entry.setLosses(parser.getIntValue());
				continue;
			}

			if ("goals_for".equals(parser.getCurrentName())) {
				parser.nextToken();
				entry.setGoalsFor(parser.getIntValue());
				continue;
			}

			if ("goals_against".equals(parser.getCurrentName())) {
				parser.nextToken();
				entry.setGoalsAgainst(parser.getIntValue());
				continue;
			}

			if ("goal_diff".equals(parser.getCurrentName())) {
				parser.nextToken();
				entry.setGoalDifference(parser.getIntValue());
				continue;
			}

			if ("points".equals(parser.getCurrentName())) {
				parser.nextToken();
				entry.setPoints(parser.getIntValue());
				continue;
			}

			if ("team_id".equals(parser.getCurrentName())) {
				parser.nextToken();
				long teamId = parser.getLongValue();
				Team team;
				if (loadTeams) {
					team = app.getTeamDao().getTeam(teamId);
				} else {
					team = new Team();
					team.setId(teamId);
				}
				entry.setTeam(team);
				continue;
			}

			if ("team_name".equals(parser.getCurrentName())) {
				entry.setTeamName(parser.getValueAsString());
				continue;
			}

			if ("trend".equals(parser.getCurrentName())) {
				parser.nextToken();
				// Trend values are read as text into an array of five slots until the array
				// closes.
				String[] trend = new String[5];
				int index = 0;
				while (parser.nextToken() != JsonToken.END_ARRAY) {
					trend[index] = parser.getText();
					index++;
				}
				entry.setTrends(trend);
				continue;
			}
		}

		Tournament t = table.getTournament();
		// A table without its own name takes the addon name of its tournament, when one was set.
		if (table.getName() == null && t != null) {
			table.setName(t.getAddonName());
		}
		return table;
	}

	@Override
	protected Collection<TournamentTable> parse(JsonParser parser) throws IOException {
		if (parser == null) {
			return new ArrayList<>();
		}
		// Moves token by token until the current name is league_tables; reaching the end of input
		// yields an empty list.
		while (!"league_tables".equals(parser.getCurrentName())) {
			if (parser.nextToken() == null) {
				// no league_tables section
				return new ArrayList<>();
			}
		}

		// advance to start of first entry
		parser.nextToken();
		Collection<TournamentTable> tables = new ArrayList<>();
		while (true) {
			// Each pass steps onto the next element. END_ARRAY closes the list; any other token is
			// taken as the start of a table, which getUniqueTournamentTable reads up to its
			// closing brace.
			if (parser.nextToken() == JsonToken.END_ARRAY) {
				break;
			}
			tables.add(getUniqueTournamentTable(parser));
		}
		return tables;
	}

}
