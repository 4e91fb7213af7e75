package se.velrivik.livescore.model.retrofit;

import java.util.Date;

/**
 * One match of the legacy (retrofit) API as the match list reads it: the Gson model
 * {@link MatchResponse} under the names its callers use (team1 = home, team2 = away, the
 * "kickof_at" key as kickoff).
 */
public class MatchRemote extends MatchResponse {

    public long getHomeTeamId() {
        return getTeam1Id();
    }

    public long getAwayTeamId() {
        return getTeam2Id();
    }

    public Date getKickoffAt() {
        return getKickofAt();
    }

    public boolean getCancelled() {
        return isCanceled();
    }

    public boolean getStatus() {
        return isStatus();
    }
}
