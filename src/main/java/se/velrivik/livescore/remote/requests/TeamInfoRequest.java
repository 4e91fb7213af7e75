/*
 * Loads details for a team from "/teams/{id}" by streaming the top-level fields into a TeamInfo.
 * The fields cover the id, league position, recent, previous, next and current matches, injury and
 * suspension counts, and the manager. Matches are read with the inherited getMatch. The Team given
 * to the constructor supplies the URL id and is tagged onto the parsed manager.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Manager;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;

public class TeamInfoRequest extends JsonRemoteRequest<TeamInfo> {
	/**
	 * This Team supplies the URL id and the team id given to the parsed manager.
	 */
	private Team team;

	public TeamInfoRequest(ForzaApplication app, Team team) {
		super(app, "/teams/" + team.getId(), false);
		this.team = team;
	}
	
	@Override
	protected TeamInfo parse(JsonParser jp) throws IOException {
		if (jp != null && jp.nextToken() == JsonToken.START_OBJECT) {
			TeamInfo teamInfo = new TeamInfo();
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				final String field = jp.getCurrentName();
				// Moves from the field name to its value. A null value skips the field and leaves
				// the TeamInfo default.
				jp.nextToken();
				ForzaLogger.log("teaminfowatz", "field: " + field);
				if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
					continue;
				}
				
				if ("id".equals(field)) {
					teamInfo.setId(jp.getLongValue());
				} else if ("league_position".equals(field)) {
					teamInfo.setLeaguePosition(jp.getIntValue());
				} else if ("recent_matches".equals(field)) {
					List<Match> matches = new ArrayList<Match>();
					ForzaLogger.log("teaminfowatz", "recent: " + jp.getCurrentToken());
					// The current token is the array start. Each object is read with getMatch
					// until a non-object token, normally the array end, stops the loop.
					while(jp.nextToken() == JsonToken.START_OBJECT) {
						final Match match = getMatch(jp, true);
						matches.add(match);
						ForzaLogger.log("teaminfowatz", "match: " + match.getHomeTeam().getName());
					}
					teamInfo.setRecentMatches(matches);
				} else if ("previous_match".equals(field)) {
					// previous_match, next_match and current_match are each read from the object
					// token that is current here.
					final Match match = getMatch(jp, true);
					teamInfo.setPreviousMatch(match);
				} else if ("next_match".equals(field)) {
					final Match match = getMatch(jp, true);
					teamInfo.setNextMatch(match);
				} else if ("current_match".equals(field)) {
					final Match match = getMatch(jp, true);
					teamInfo.setCurrentMatch(match);
				} else if ("injured_player_count".equals(field)) {
					teamInfo.setInjuredPlayerCount(jp.getIntValue());
				} else if ("suspended_player_count".equals(field)) {
					teamInfo.setSuspendedPlayerCount(jp.getIntValue());
				} else if("manager".equals(field)) {
					Manager manager = new Manager();
					// Reads the manager object field by field. Values other than id and name are
					// skipped whole, nested content included, so the loop stays aligned on field
					// names.
					while(jp.nextToken() != JsonToken.END_OBJECT) {
						final String managerField = jp.getCurrentName();
						jp.nextToken();
						if(jp.getCurrentToken() == JsonToken.VALUE_NULL) {
							continue;
						}
						if("id".equals(managerField)) {
							manager.setId(jp.getLongValue());
						} else if("name".equals(managerField)) {
							manager.setName(jp.getText());
						} else {
							jp.skipChildren();
						}
					}
					// A manager is kept only with a non-zero id and a name. {"id":0,"name":"X"}
					// leaves no manager. A kept manager takes its team id from the request's team.
					if(manager.getId() != 0 && manager.getName() != null) {
						manager.setTeamId(team.getId());
						teamInfo.setManager(manager);
					}
				} else {
					// Unknown top-level fields are skipped whole, so nested objects or arrays do
					// not break the field loop.
					jp.skipChildren();
				}
			}

			return teamInfo;
		}
		// A null parser or a non-object body gives an empty TeamInfo.
		return new TeamInfo();
	}
}
