/*
 * Fetches team suit colours from "/main_suits". Each element of the reply array becomes a Team
 * that carries only its id and suit colour values, read field by field from the stream.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Team;

public class TeamColorsRequest extends JsonRemoteRequest<Collection<Team>> {

	public TeamColorsRequest(ForzaApplication app) {
		super(app, "/main_suits");
	}

	@Override
	protected Collection<Team> parse(JsonParser jp) throws IOException {
		if(jp != null && jp.nextToken() == JsonToken.START_ARRAY) {
			final Collection<Team> teams = new ArrayList<Team>();
			// Each pass takes one array element. The inner loop then reads that object's fields up
			// to its closing brace.
			while(jp.nextToken() != JsonToken.END_ARRAY) {
				final Team team = new Team();
				// A new TeamSuit is attached to every team before any of its colour fields are
				// read.
				team.setTeamSuit(new Team.TeamSuit());
				while (jp.nextToken() != JsonToken.END_OBJECT) {
					final String field = jp.getCurrentName();
					// Moves from the field name to its value.
					jp.nextToken();

					// A null colour leaves that setter uncalled, so the team keeps its default for
					// that field.
					if(jp.getCurrentToken() == JsonToken.VALUE_NULL) {
						continue;
					}

					if ("team_id".equals(field)) {
						team.setId(jp.getLongValue());
					} else if("main".equals(field)) {
						// The colour values are read as ints straight from the JSON numbers.
						team.setMainColor(jp.getIntValue());
					} else if("secondary".equals(field)) {
						team.setSecondaryColor(jp.getIntValue());
					} else if("sleeve".equals(field)) {
						team.setSleeveColor(jp.getIntValue());
					} else if("square".equals(field)) {
						team.setSquareColor(jp.getIntValue());
					} else if("horizontal".equals(field)) {
						team.setHorizontalColor(jp.getIntValue());
					} else if("vertical".equals(field)) {
						team.setVerticalColor(jp.getIntValue());
					} else if("split".equals(field)) {
						team.setSplit(jp.getIntValue());
					} else if("number".equals(field)) {
						team.setNumberColor(jp.getIntValue());
					}
				}
				// A team is added even if none of its fields matched.
				teams.add(team);
			}
			return teams;
		}
		// A null parser or a non-array body gives an empty list.
		return new ArrayList<Team>();
	}
}
