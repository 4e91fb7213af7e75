/*
 * Fetches a player's transfer rumours and binds them with Jackson data binding instead of
 * token-by-token parsing. Properties the bean does not declare reach a problem handler. That
 * handler turns the two team-id properties into team objects on the item and leaves every other
 * unknown property to the mapper's usual handling.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.DeserializationProblemHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.remote.TransferNewsItem;

/**
 * Reads a player's transfer rumours. Team references are resolved from team ids.
 */
// Util.a(true) is Util.createObjectMapper(true); the item's teams are model.remote Teams: getTeamFromDb (the stored
// legacy team) is read as getStoredItemTeam, as TeamTransferNewsRequest reads it.
public class PlayerTransferNewsRequest extends JsonRemoteRequest<Collection<TransferNewsItem>> {

	public PlayerTransferNewsRequest(ForzaApplication app, Long playerId) {
		super(app, "/players/" + playerId + "/transfer_rumours", false);
	}

	@Override
	protected Collection<TransferNewsItem> parse(@Nullable JsonParser parser) throws IOException {

		// A null parser, or a non-array body, gives an empty list. Otherwise the parser sits on
		// START_ARRAY, where readValue starts reading the array.
		if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) {
			return new ArrayList<TransferNewsItem>();
		}

		// A new mapper is created on each parse, so the handler added below applies only to this
		// call.
		ObjectMapper om = Util.createObjectMapper(true);
		om.addHandler(new DeserializationProblemHandler() {

			@Override
			public boolean handleUnknownProperty(DeserializationContext ctx, JsonParser jp, JsonDeserializer<?> deserializer, Object bean, String propertyName) throws IOException, JsonProcessingException {

				// bean is cast without a check; this mapper is only asked to build
				// TransferNewsItem objects.
				TransferNewsItem transferNewsItem = (TransferNewsItem) bean;
				switch (propertyName) {

					case "from_team_id":
						// getStoredItemTeam receives the parser positioned on the id value.
						transferNewsItem.setFromTeam(getStoredItemTeam(jp));
						return true;

					case "to_team_id":
						transferNewsItem.setToTeam(getStoredItemTeam(jp));
						return true;

					default:
						// Returning false hands the property back to the mapper's configured
						// behaviour, which may fail or ignore it.
						return false;
				}

			}

		});

		TransferNewsItem[] transferNewsItems = om.readValue(parser, TransferNewsItem[].class);
		// Copied into an ArrayList so callers get a growable collection rather than the fixed-size
		// Arrays.asList view.
		Collection<TransferNewsItem> transfers = new ArrayList<TransferNewsItem>(Arrays.asList(transferNewsItems));

		return transfers;

	}

}
