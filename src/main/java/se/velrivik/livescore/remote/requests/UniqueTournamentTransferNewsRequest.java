/*
 * Requests the transfer rumours of one unique tournament from
 * /unique_tournaments/<id>/transfer_rumours and builds a TransferNewsItem for each object in the
 * reply. The field-by-field reading matches the team request. In addition, every item is tagged
 * with the tournament passed to the constructor, which is kept in a field for parse to use. A
 * missing reply, or one that is not an array, yields an empty list.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.remote.TransferNewsItem;

/**
 * Fetches the transfer rumours of one unique tournament and tags each item with that tournament.
 */
// The item's teams are model.remote Teams: getTeamFromDb (the stored legacy team) is read as getStoredItemTeam.
public class UniqueTournamentTransferNewsRequest extends JsonRemoteRequest<Collection<TransferNewsItem>> {

    public UniqueTournamentTransferNewsRequest(ForzaApplication application, UniqueTournament uniqueTournament) {
        super(application, path + uniqueTournament.getId() + path_suffix, false);
        // Assigned after the super call, as Java requires, and read back in parse for every item.
        this.uniqueTournament = uniqueTournament;
    }

    private UniqueTournament uniqueTournament;

    @Override protected Collection<TransferNewsItem> parse(@Nullable JsonParser parser) throws IOException {
        if (parser == null || parser.nextToken() != JsonToken.START_ARRAY) return new ArrayList<>();
        Collection<TransferNewsItem> collection = new ArrayList<>();
        while (parser.nextToken() == JsonToken.START_OBJECT) {
            TransferNewsItem element = new TransferNewsItem();
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                // Steps from the field name to its value; a JSON null skips the field, so its
                // setter is not called and the item keeps its default.
                JsonToken token = parser.nextToken();
                if (token == JsonToken.VALUE_NULL) continue;
                // A field name outside this chain leaves the item unchanged.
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
            // No JSON field sets the competition, so it is attached after the object's fields are
            // read. Every item in one reply shares the same UniqueTournament instance.
            element.setCompetition(uniqueTournament);
            collection.add(element);
        }
        // Items keep the server's order; an empty array gives an empty list.
        return collection;
    }

    private static final String path = "/unique_tournaments/";
    private static final String path_suffix = "/transfer_rumours";
}
