/*
 * Posts one vote for a player in a match to the badge-votes endpoint and ignores the response
 * body.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.StringWriter;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.settings.SettingsHelper;

public class PotmVoteRequest extends JsonRemoteRequest<Boolean> {

	private final Long     playerId;
	private final boolean  homeTeam;
	private final String   type;
	private       Match    match;

	public PotmVoteRequest(ForzaApplication app, Match match, Long playerId, boolean homeTeam, String type) {
		super(app, "/motm/badge_votes");
		this.match = match;
        this.playerId = playerId;
        this.homeTeam = homeTeam;
        this.type = type;
		// Asks the server for its versioned vendor media type through the Accept header.
		setAcceptHeader("application/vnd.motm_app.api.v1+json");
	}

	@Override
	String buildJsonString() throws IOException {
		StringWriter writer = new StringWriter();
		JsonGenerator jgen = jsonFactory.createGenerator(writer);
		jgen.writeStartObject();
		jgen.writeNumberField("match_id", match.getId());
		// playerId must be non-null, since longValue is called on it.
		jgen.writeNumberField("player_id", playerId.longValue());
		// team_no is 1 for the home side and 2 otherwise.
		jgen.writeNumberField("team_no", homeTeam ? 1 : 2 );
		jgen.writeStringField("type", type);
		jgen.writeStringField("token", SettingsHelper.g(app.e()));
		jgen.writeEndObject();
		jgen.close();
		return writer.toString();
	}

	@Override
	protected Boolean parse(@Nullable JsonParser parser) throws IOException {
        // Always null, so callers get no success flag from the response.
        return null;
	}

}
