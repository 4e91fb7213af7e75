/*
 * Plain record of one match in a suspension, with team ids, kick-off time and tournament ids.
 * Jackson binds it, renaming three JSON keys onto these fields.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class SuspensionMatch extends IdObject{

    /**
     * The JSON keys team1_id and team2_id are stored as the home team and the away team.
     */
    @JsonProperty("team1_id")
    private long homeTeamId;
    @JsonProperty("team2_id")
    private long awayTeamId;
    /**
     * Bound to the JSON key exactly as spelled here. Changing the string changes which key Jackson
     * reads the kick-off time from.
     */
    @JsonProperty("kickof_at")
    private Date kickOffAt;
    /**
     * Primitive ids default to 0 when they are not set.
     */
    private long tournamentId;
    private long uniqueTournamentId;

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public Date getKickOffAt() {
        return kickOffAt;
    }

    public void setKickOffAt(Date kickOffAt) {
        this.kickOffAt = kickOffAt;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public long getUniqueTournamentId() {
        return uniqueTournamentId;
    }

    public void setUniqueTournamentId(long uniqueTournamentId) {
        this.uniqueTournamentId = uniqueTournamentId;
    }

    /**
     * Lists the teams, kick-off time and tournament ids, without the inherited id.
     */
    @Override
    public String toString() {
        return "SuspensionMatch{" +
                "homeTeamId=" + homeTeamId +
                ", awayTeamId=" + awayTeamId +
                ", kickOffAt=" + kickOffAt +
                ", tournamentId=" + tournamentId +
                ", uniqueTournamentId=" + uniqueTournamentId +
                '}';
    }
}
