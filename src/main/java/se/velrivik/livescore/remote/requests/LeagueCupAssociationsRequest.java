/*
 * Requests the league and cup associations for one app configuration and reads the JSON array
 * token by token. It builds one LeagueCupAssociation per object from its league id, tournament id
 * and list of associated cup ids. A null parser, or a body that does not start with an array,
 * gives an empty list.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.LeagueCupAssociation;

public class LeagueCupAssociationsRequest extends JsonRemoteRequest<Collection<LeagueCupAssociation>> {

    public LeagueCupAssociationsRequest(ForzaApplication application, Integer configId) {
        super(application, "/app_config/" + configId + "/leagues_cups_associations", false);
    }

    @Override
    protected Collection<LeagueCupAssociation> parse(JsonParser jp) throws IOException {
        Collection<LeagueCupAssociation> leagueCupAssociations = new ArrayList<LeagueCupAssociation>();
        if (jp != null && jp.nextToken() == JsonToken.START_ARRAY) {
            while (jp.nextToken() != JsonToken.END_ARRAY) {
                LeagueCupAssociation association = new LeagueCupAssociation();
                // Each pass starts on a FIELD_NAME and keeps its name, then steps onto the value
                // so the getters below read the value token.
                while (jp.nextToken() != JsonToken.END_OBJECT) {
                    String fieldName = jp.getCurrentName();
                    jp.nextToken();
                    if ("league_id".equals(fieldName)) {
                        association.setLeagueId(jp.getIntValue());
                    } else if ("unique_tournament_id".equals(fieldName)) {
                        association.setUniqueTournamentId(jp.getIntValue());
                    } else if ("associated_cup_ids".equals(fieldName)) {
                        ArrayList<Long> cupIds = new ArrayList<Long>();
                        // The step above left the parser on the array's START_ARRAY, so this reads
                        // every element as a long: [3, 7] becomes cup ids 3 and 7, and [] becomes
                        // an empty list.
                        while (jp.nextToken() != JsonToken.END_ARRAY){
                            cupIds.add(jp.getLongValue());
                        }
                        association.setAssociatedCupIds(cupIds);
                    }
                }
                leagueCupAssociations.add(association);
            }
        }
        return leagueCupAssociations;
    }
}
