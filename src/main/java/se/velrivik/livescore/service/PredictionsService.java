/*
 * Keeps a user's season predictions (a full table and a winner) in local DAOs, sends them as votes
 * to the remote JSON service, and picks which open prediction the match list should show. Each
 * local access is wrapped in beginTransaction, setTransactionSuccessful and endTransaction, so an
 * exception before setTransactionSuccessful leaves the transaction unmarked. The two save methods
 * commit locally first and only then call the remote service, so an IOException from the vote
 * still leaves the local prediction stored. getAvailablePredictionForMatchList combines the open
 * season predictions from the season service, the stored table predictions and the user's followed
 * teams and tournaments to choose at most one prediction.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.TournamentTablePrediction;
import se.velrivik.livescore.model.TournamentWinnerPrediction;
import se.velrivik.livescore.model.UserTournamentPrediction;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.Season;
import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.remote.JsonRemoteService;
import se.velrivik.livescore.sql.PredictionsTableDao;
import se.velrivik.livescore.sql.PredictionsWinnerDao;
import se.velrivik.livescore.sql.SeasonPredictionsDao;
import se.velrivik.livescore.sql.TeamDao;

public class PredictionsService extends Service {

    /**
     * If you are not following any predictions and there is more available ones
     * above this priority league, suppress prediction.
     */
    public static int LOWEST_PRIORITY_LEAGUE_FOR_PREDICTION = 25;

    public PredictionsService(ForzaApplication application) {
        super(application);
    }

    /**
     * Writes the table prediction, a winner prediction built from the table's winner, and the
     * favourite team while the transaction begun on predictionsDao is open. It then sends both
     * remote votes and returns true only when both report success.
     */
    public boolean saveTablePrediction(TournamentTablePrediction tablePrediction, Team favouriteTeam) throws IOException {
        PredictionsTableDao predictionsDao = getPredictionsTableDao();
        PredictionsWinnerDao winnerDao = getPredictionsWinnerDao();
        TeamDao teamDao = getTeamDao();
        predictionsDao.beginTransaction();
        try {
            predictionsDao.save(tablePrediction);
            winnerDao.save(new TournamentWinnerPrediction(tablePrediction.getSeasonId(), tablePrediction.getWinner(), favouriteTeam));
            teamDao.putFavouriteTeam(favouriteTeam);
            predictionsDao.setTransactionSuccessful();
        } finally {
            predictionsDao.endTransaction();
        }
        // Both votes are always sent, winner first, even if the winner vote returns false; only an
        // IOException from the first call stops the second.
        boolean winnerResponse = getJsonRemoteService().voteOnWinnerForSeason(tablePrediction.getSeasonId(), tablePrediction.getWinner(), favouriteTeam);
        boolean tableResponse = getJsonRemoteService().voteOnTableForSeason(tablePrediction.getSeasonId(), tablePrediction, favouriteTeam);
        return winnerResponse && tableResponse;
    }

    public boolean hasTablePredictionForSeason(Season season) {
        PredictionsTableDao predictionsDao = getPredictionsTableDao();
        predictionsDao.beginTransaction();
        try {
            // The value is read before the finally block runs, so the returned answer is
            // unaffected by ending the transaction.
            boolean result = getPredictionsTableDao().hasPredictionForSeason(season);
            predictionsDao.setTransactionSuccessful();
            return result;
        } finally {
            predictionsDao.endTransaction();
        }
    }

    public TournamentTablePrediction getTablePredictionForSeason(Long seasonId) {
        PredictionsTableDao predictionsDao = getPredictionsTableDao();
        predictionsDao.beginTransaction();
        try {
            // The stored table prediction is keyed by season id, the same key saveTablePrediction
            // saves under through getSeasonId().
            TournamentTablePrediction result = predictionsDao.findById(seasonId);
            predictionsDao.setTransactionSuccessful();
            return result;
        } finally {
            predictionsDao.endTransaction();
        }
    }

    /**
     * Gets the prediction to be shown in the MatchList, or null if none should be shown.
     */
    public UserTournamentPrediction getAvailablePredictionForMatchList() {
        List<UserTournamentPrediction> resultList = new ArrayList<UserTournamentPrediction>();
        SeasonPredictionsDao predictionsDao = getSeasonPredictionDao();
        predictionsDao.beginTransaction();
        try {
            // Returning here, inside the try, still runs the finally block, but the transaction is
            // ended without being marked successful.
            Collection<SeasonPrediction> predictions = getSeasonService().getMatchListOpenSeasonPredictions();
            if (predictions == null || predictions.size() < 1) {
                return null;
            }
            for (SeasonPrediction period : predictions) {
                // Each open season prediction is paired with the user's stored table prediction
                // for that season.
                resultList.add(new UserTournamentPrediction(period, getTablePredictionForSeason(period.getSeasonId())));
            }
            // Counts the predictions whose teams include any team the user follows; lastPrediction
            // keeps the last such one in resultList order.
            int followedPredictions = 0;
            UserTournamentPrediction lastPrediction = null;
            for (UserTournamentPrediction prediction : resultList) {
                boolean followingTeamPlayingInLeague = getApplication().getTeamService().isFollowingAny(prediction.getSeasonPrediction().getTeams());
                if (followingTeamPlayingInLeague) {
                    followedPredictions++;
                    lastPrediction = prediction;
                }
            }
            // With exactly one followed prediction it wins outright, e.g. three open predictions
            // where a followed team plays only in the second one return that second prediction.
            if (followedPredictions == 1) {
                predictionsDao.setTransactionSuccessful();
                return lastPrediction;
            }
            // not exactly one followed prediction: go through the user's followed leagues in order
            // and take the first prediction of one of them; if no prediction is followed, give up
            // once more than LOWEST_PRIORITY_LEAGUE_FOR_PREDICTION leagues have been passed
            Collection<UniqueTournament> followedTournaments = getApplication().getUniqueTournamentService().getFollowedTournaments();
            // Counts the followed tournaments already checked without finding a matching
            // prediction.
            int leagueshown = 0;
            for (UniqueTournament t : followedTournaments) {
                // The limit applies only when no prediction is followed: with the limit at 25,
                // tournaments one through 26 are checked and the 27th returns null. With two or
                // more followed predictions every followed tournament is scanned.
                if (leagueshown > LOWEST_PRIORITY_LEAGUE_FOR_PREDICTION && followedPredictions < 1) {
                    predictionsDao.setTransactionSuccessful();
                    return null;
                }
                for (UserTournamentPrediction p : resultList) {
                    // The first followed tournament that has an open prediction decides the
                    // result, and within it the first matching entry of resultList.
                    if (t.equals(p.getSeasonPrediction().getUniqueTournament())) {
                        predictionsDao.setTransactionSuccessful();
                        return p;
                    }
                }
                leagueshown++;
            }
            predictionsDao.setTransactionSuccessful();
            return null;
        } finally {
            predictionsDao.endTransaction();
        }
    }

    public TournamentTablePrediction getPredictionTableForSeason(Long seasonId) {
        // Goes through getPredictionsService() to the same season-id lookup as
        // getTablePredictionForSeason.
        return getPredictionsService().getTablePredictionForSeason(seasonId);
    }

    /**
     * Returns the remote table prediction as teams enriched by teamDao.getColors, in the remote
     * order; a missing holder or result gives an empty list, never null.
     */
    public Collection<Team> getRemoteTablePredictionForSeason(Long seasonId) throws IOException {
        List<Team> teams = new ArrayList<Team>();
        JsonRemoteService.ResultAndEtagHolder<Collection<Team>> predictionHolder = getApplication().getJsonRemoteService().getRemoteTablePrediction(seasonId);
        if (predictionHolder != null) {
            Collection<Team> remoteTeams = predictionHolder.getResult();
            TeamDao teamDao = getTeamDao();
            teamDao.beginTransaction();
            try {
                if (remoteTeams != null) {
                    for (Team remote : remoteTeams) {
                        Team withColor = teamDao.getColors(remote);
                        teams.add(withColor);
                    }
                    teamDao.setTransactionSuccessful();
                    return teams;
                }
                // On this path nothing has been written, and the transaction is ended without
                // being marked successful.
                return new ArrayList<Team>();
            } finally {
                teamDao.endTransaction();
            }
        }
        return new ArrayList<Team>();
    }

    /**
     * A null favourite team is stored locally as a new empty Team and is not saved as favourite,
     * while the remote vote receives the null unchanged. Returns the remote service's response.
     */
    public boolean saveWinnerPrediction(Long seasonId, Team winner, Team favouriteTeam) throws IOException {
        PredictionsWinnerDao predictionsDao = getPredictionsWinnerDao();
        TeamDao teamDao = getTeamDao();
        predictionsDao.beginTransaction();
        try {
            predictionsDao.save(new TournamentWinnerPrediction(seasonId, winner, favouriteTeam != null ? favouriteTeam : new Team()));
            if (favouriteTeam != null) {
                teamDao.putFavouriteTeam(favouriteTeam);
            }
            predictionsDao.setTransactionSuccessful();
        } finally {
            predictionsDao.endTransaction();
        }
        boolean response = getJsonRemoteService().voteOnWinnerForSeason(seasonId, winner, favouriteTeam);
        return response;
    }

    public TournamentWinnerPrediction getWinnerPredictionForMatch(Match match) {
        TournamentWinnerPrediction prediction = null;
        // The home and away teams are only checked for presence; the lookup itself uses the
        // tournament alone.
        if (match == null || match.getUniqueTournament() == null || match.getHomeTeam() == null || match.getAwayTeam() == null) {
            return null;
        }
        PredictionsWinnerDao predictionsDao = getPredictionsWinnerDao();
        // The true flag is passed through as verifyPresentationFlag; without a season prediction
        // for the tournament the result is null.
        SeasonPrediction season = getSeasonService().getSeasonForTournament(match.getUniqueTournament(), true);
        if (season == null) {
            return null;
        }
        predictionsDao.beginTransaction();
        try {
            prediction = predictionsDao.findById(season.getSeasonId());
            predictionsDao.setTransactionSuccessful();
        } finally {
            predictionsDao.endTransaction();
        }
        return prediction;
    }

    public List<Team> getAvailableTeamsForSeason(Long seasonId) {
        List<Team> teams;
        SeasonPredictionsDao predictionsDao = getSeasonPredictionDao();
        predictionsDao.beginTransaction();
        try {
            // The raw cast requires the DAO to return an actual List; any other Collection type
            // throws ClassCastException at this line.
            teams = (List) predictionsDao.getTeamsBySeason(seasonId);
            predictionsDao.setTransactionSuccessful();
        } finally {
            predictionsDao.endTransaction();
        }
        return teams;
    }

}
