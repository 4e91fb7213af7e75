package se.velrivik.livescore.remote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.TournamentTablePrediction;
import se.velrivik.livescore.model.remote.LiveTableEntry;
import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.Stat;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.old_entities.Etag;
import se.velrivik.livescore.remote.requests.SeasonPredictionVoteRequest;
import se.velrivik.livescore.remote.requests.SeasonPredictionsRequest;
import se.velrivik.livescore.remote.requests.PlayerTransferNewsRequest;

/**
 * The older JSON service's season prediction and transfer news calls (PredictionsService,
 * SeasonPredictionService, TransferService), run as RemoteService runs its requests.
 */
public class JsonRemoteService {

    private final ForzaApplication application;
    private final RemoteService remoteService;

    public JsonRemoteService(ForzaApplication application, RemoteService remoteService) {
        this.application = application;
        this.remoteService = remoteService;
    }

    public ResultAndEtagHolder<Collection<SeasonPrediction>> getSeasonPredictions() throws IOException {
        return new ResultAndEtagHolder<>(remoteService.execute(new SeasonPredictionsRequest(application)), null);
    }

    /** The fans' predicted table of the season. */
    public ResultAndEtagHolder<Collection<Team>> getRemoteTablePrediction(Long seasonId) throws IOException {
        return new ResultAndEtagHolder<>(remoteService.execute(new SeasonPredictionVoteRequest(application, seasonId, "table", null, null)), null);
    }

    /** Sends the user's winner (and favourite team); true once the server has taken it. */
    public boolean voteOnWinnerForSeason(Long seasonId, Team winner, Team favouriteTeam) throws IOException {
        List<Team> teams = new ArrayList<>();
        if (winner != null) {
            teams.add(winner);
        }
        return remoteService.execute(new SeasonPredictionVoteRequest(application, seasonId, "winner", teams, favouriteTeam)) != null;
    }

    /** Sends the user's predicted table (and favourite team); true once the server has taken it. */
    public boolean voteOnTableForSeason(Long seasonId, TournamentTablePrediction tablePrediction, Team favouriteTeam) throws IOException {
        return remoteService.execute(new SeasonPredictionVoteRequest(application, seasonId, "table", tablePrediction.getTeams(), favouriteTeam)) != null;
    }

    /** Sends the user's like or dislike of a transfer item for the team; true once the server has taken it. */
    public boolean voteOnTransferRumour(Long transferId, boolean like, Team favouriteTeam) throws IOException {
        return remoteService.voteOnTransferRumour(transferId, like, favouriteTeam) != null;
    }

    /** A team's transfer news. */
    public ResultAndEtagHolder<Collection<TransferNewsItem>> getTransferNewsForTeam(Team team) throws IOException {
        return new ResultAndEtagHolder<>(remoteService.getTransferNewsForTeam(team), null);
    }

    /** The like and dislike counts of the team's transfer news. */
    public Collection<TransferNewsItem.TransferVoteResult> getTransferVotesForTeams(long teamId) throws IOException {
        Team team = new Team();
        team.setId(teamId);
        return remoteService.getTransferVotesForTeams(team);
    }

    /** A player's transfer news. */
    public Collection<TransferNewsItem> getTransferNewsForPlayer(Long playerId) throws IOException {
        return remoteService.execute(new PlayerTransferNewsRequest(application, playerId));
    }

    /** A response with the ETag it came with (null when the request keeps none). */
    public static class ResultAndEtagHolder<T> {

        private final T result;
        private final Etag etag;

        public ResultAndEtagHolder(T result, Etag etag) {
            this.result = result;
            this.etag = etag;
        }

        public T getResult() {
            return result;
        }

        public Etag getEtag() {
            return etag;
        }
    }

    /**
     * This concrete subclass keeps the LiveTableEntry element type past erasure, so a mapper can read
     * a JSON array given only this class.
     */
    public static class LiveTableEntryList extends ArrayList<LiveTableEntry> {
    }

    /**
     * This concrete subclass keeps the Stat element type past erasure, so a mapper can read a JSON
     * array given only this class.
     */
    public static class MatchStatList extends ArrayList<Stat> {
    }
}
