/*
 * Fetches the seasons open to prediction and maps each JSON object of the reply into a
 * SeasonPrediction. The constructor only sets the path. parse reads the whole reply as a tree and
 * builds nested UniqueTournament and Team objects that carry nothing but their ids.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;

/**
 * The seasons open to predictions (JsonRemoteService.getSeasonPredictions): /season_predictions, a list of
 * {id, season_id, year, unique_tournament_id, type, open_at, pivot_to_winner_prediction_at, close_at, team_ids}.
 */
public class SeasonPredictionsRequest extends JsonRemoteRequest<Collection<SeasonPrediction>> {

    public SeasonPredictionsRequest(ForzaApplication application) {
        super(application, "/season_predictions", false);
    }

    @Override
    protected Collection<SeasonPrediction> parse(JsonParser parser) throws IOException {
        List<SeasonPrediction> result = new ArrayList<>();
        // With no parser the result is an empty list, never null.
        if (parser == null) {
            return result;
        }
        JsonNode root = new ObjectMapper().readTree(parser);
        // A null root gives an empty loop. Iterating a JsonNode visits an array's elements, so an
        // object reply would be walked by its values.
        for (JsonNode n : root == null ? new ArrayList<JsonNode>() : root) {
            SeasonPrediction p = new SeasonPrediction();
            // path never returns null: a missing number reads as 0, and a missing text field reads
            // as null through asText(null).
            p.setId(n.path("id").asLong());
            // Every parsed prediction gets status true; the reply has no status field.
            p.setStatus(true);
            p.setSeasonId(n.path("season_id").asLong());
            p.setYear(n.path("year").asText(null));
            UniqueTournament ut = new UniqueTournament();
            ut.setId(n.path("unique_tournament_id").asLong());
            p.setUniqueTournament(ut);
            p.setType(SeasonPrediction.SeasonPredictionType.fromServerName(n.path("type").asText(null)));
            // An absent date field reaches Util.parseIsoDate as null.
            p.setOpenAt(Util.parseIsoDate(n.path("open_at").asText(null)));
            p.setPivotToWinnerPredictionAt(Util.parseIsoDate(n.path("pivot_to_winner_prediction_at").asText(null)));
            p.setCloseAt(Util.parseIsoDate(n.path("close_at").asText(null)));
            List<Team> teams = new ArrayList<>();
            // A missing team_ids gives an empty team list, not null; ids keep the reply's order.
            for (JsonNode id : n.path("team_ids")) {
                Team t = new Team();
                t.setId(id.asLong());
                teams.add(t);
            }
            p.setTeams(teams);
            result.add(p);
        }
        return result;
    }
}
