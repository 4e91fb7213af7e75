/*
 * Loads one player's bio from "/players/{playerId}" and maps the JSON object onto a PlayerBio with
 * a Jackson ObjectMapper. Properties that the bean cannot map go to a problem handler. The handler
 * turns the nationality id into a country and the club team id into a team, using lookup helpers
 * inherited from JsonRemoteRequest.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.DeserializationProblemHandler;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo.PlayerBio;

public class PlayerBioRequest extends JsonRemoteRequest<PlayerBio> {

	public PlayerBioRequest(ForzaApplication application, long playerId) {
		super(application, "/players/" + playerId, false);
	}

	@Override
	protected PlayerBio parse(JsonParser jp) throws IOException {
		// A null parser or a body that does not start with an object gives an empty PlayerBio, not
		// null. The START_OBJECT token read here stays current, so readValue starts from it.
		if(jp != null && jp.nextToken() == JsonToken.START_OBJECT) {
			final ObjectMapper objectMapper = Util.createObjectMapper(true);
			objectMapper.addHandler(new DeserializationProblemHandler() {
				@Override
				public boolean handleUnknownProperty(DeserializationContext ctxt, JsonParser jp, JsonDeserializer<?> deserializer, Object beanOrClass, String propertyName) throws IOException, JsonProcessingException {
					// The cast assumes beanOrClass is the PlayerBio being filled. Returning true
					// tells Jackson the property was consumed. Returning false leaves the property
					// to the mapper's usual unknown-property handling.
					PlayerBio player = (PlayerBio)beanOrClass;
					switch(propertyName) {
						case "nationality_id":
							player.setCountry(getCountry(jp));
							return true;
						case "club_team_id":
							player.setTeam(getTeamFromDb(jp));
							return true;
					}
					return false;
				}
			});
			return objectMapper.readValue(jp, PlayerBio.class);
		}
		return new PlayerBio();
	}
}
