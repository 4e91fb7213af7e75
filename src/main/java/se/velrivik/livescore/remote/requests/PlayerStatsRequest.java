/*
 * Loads current-season statistics for one player from "/players/{playerId}/current_season_stats"
 * and maps them onto PlayerStats with a Jackson ObjectMapper. A problem handler catches the
 * unmapped "unique_tournament_id" property and resolves it into the competition through the
 * inherited getUniqueTournamentFromDb lookup.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.DeserializationProblemHandler;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo.PlayerStats;

public class PlayerStatsRequest extends JsonRemoteRequest<PlayerStats> {

	public PlayerStatsRequest(ForzaApplication application, long playerId) {
		super(application, "/players/" + playerId + "/current_season_stats", false);
	}

	@Override
	protected PlayerStats parse(JsonParser jp) throws IOException {
		// A null parser or a body that does not start with an object gives an empty PlayerStats,
		// not null.
		if(jp != null && jp.nextToken() == JsonToken.START_OBJECT) {
			final ObjectMapper objectMapper = Util.createObjectMapper(true);
			objectMapper.addHandler(new DeserializationProblemHandler() {
				@Override
				public boolean handleUnknownProperty(DeserializationContext ctxt, JsonParser jp, JsonDeserializer<?> deserializer, Object beanOrClass, String propertyName) throws IOException {
					// This is the only property handled here. Any other unknown name returns false
					// and falls back to the mapper's configured behaviour.
					switch(propertyName) {
						case "unique_tournament_id":
							((PlayerStats)beanOrClass).setCompetition(getUniqueTournamentFromDb(jp));
							return true;
					}
					return false;
				}
			});
			return objectMapper.readValue(jp, PlayerStats.class);
		}
		return new PlayerStats();
	}
}
