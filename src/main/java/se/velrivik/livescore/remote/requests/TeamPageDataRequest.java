/*
 * Fetches the data for one team's page from "/team_pages/{id}" and maps the whole body onto
 * TeamPageData. It uses the inherited mapper returned by getObjectMapperForMatch.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.model.remote.old_entities.TeamPageData;

public class TeamPageDataRequest extends JsonRemoteRequest<TeamPageData> {

	public TeamPageDataRequest(ForzaApplication app, Team team) {
		super(app, "/team_pages/" + team.getId());
	}

	@Override
	protected TeamPageData parse(JsonParser jp) throws IOException {
		if(jp != null) {
			final ObjectMapper objectMapper = getObjectMapperForMatch();
			TeamPageData data = null;
			try {
				data = objectMapper.readValue(jp, TeamPageData.class);
			} catch (JsonMappingException e) {
				e.printStackTrace();
			}

			return data;
		}
		return null;
	}
}
