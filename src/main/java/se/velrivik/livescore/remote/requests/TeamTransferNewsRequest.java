/*
 * Requests the transfer rumours of one team from /teams/<id>/transfer_rumours and turns the JSON
 * array in the reply into TransferNewsItem objects. The constructor builds the path from the two
 * static path pieces and the team's id. parse then walks the token stream one object at a time,
 * copying each known field into a fresh item through its setter. A reply that is missing or does
 * not start with an array gives an empty list rather than an exception.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.remote.TransferNewsItem;

/**
 * Fetches the transfer rumours for one team as a list of TransferNewsItem.
 */
// The item's teams are model.remote Teams: getTeamFromDb (the stored legacy team) is read as getStoredItemTeam.
public class TeamTransferNewsRequest extends JsonRemoteRequest<Collection<TransferNewsItem>> {

    public TeamTransferNewsRequest(ForzaApplication application, Team team) {
        // For a team with id 42 the path becomes /teams/42/transfer_rumours; unlike the other
        // requests here, this one uses the two-argument super constructor.
        super(application, path + team.getId() + path_suffix);
    }

    @Override protected Collection<TransferNewsItem> parse(@Nullable JsonParser parser) throws IOException {
        if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) return new ArrayList<>();
        Collection<TransferNewsItem> collection = new ArrayList<>();
        // Each pass begins on an object's START_OBJECT; the closing END_ARRAY, or any other token,
        // ends the loop, so an empty array [] yields an empty list.
        while (parser.nextToken() == JsonToken.START_OBJECT) {
            TransferNewsItem element = new TransferNewsItem();
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                // The loop's nextToken lands on the field name and this one moves to its value,
                // which the setters below read. A JSON null skips the field, so its setter is
                // never called and the item keeps its default for it.
                JsonToken token = parser.nextToken();
                if (token == JsonToken.VALUE_NULL) continue;
                // A field name that matches none of these branches leaves the item unchanged.
                if ("id".equals(fieldName)) element.setId(parser.getLongValue());
                else if ("player_id".equals(fieldName)) element.setPlayerId(parser.getLongValue());
                else if ("player_name".equals(fieldName)) element.setPlayerName(parser.getText());
                else if ("from_team_id".equals(fieldName)) element.setFromTeam(getStoredItemTeam(parser));
                else if ("to_team_id".equals(fieldName)) element.setToTeam(getStoredItemTeam(parser));
                else if ("type".equals(fieldName)) element.setType(TransferNewsItem.TransferType.fromServerString(parser.getText()));
                else if ("confidence".equals(fieldName)) element.setConfidence(TransferNewsItem.TransferConfidence.fromServerString(parser.getText()));
                else if ("amount_euro".equals(fieldName)) element.setAmountEuro(parser.getIntValue());
                else if ("source_name".equals(fieldName)) element.setSourceName(parser.getText());
                else if ("source_url".equals(fieldName)) element.setSourceUrl(parser.getText());
                else if ("status".equals(fieldName)) element.setStatus(parser.getBooleanValue());
                else if ("published_at".equals(fieldName)) element.setPublishedAt(getDate(parser));
            }
            // Items are added in the order the server lists them, and ArrayList keeps that order.
            collection.add(element);
        }
        return collection;
    }

    private static final String path = "/teams/";
    private static final String path_suffix = "/transfer_rumours";

}
