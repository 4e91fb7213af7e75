/*
 * Plain data holder for a match, filled from JSON by Jackson. The annotated fields take the feed's
 * keys, with team1 as the home side and team2 as the away side. Getters and setters only pass
 * values through, and toString gives a debug line.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class SuspensionMatch extends IdObject {

	/**
	 * The feed's team2 is the away side and team1 the home side, so swapping these two annotations
	 * would swap the teams.
	 */
	@JsonProperty("team2_id")
    private long awayTeamId;
	@JsonProperty("team1_id")
    private long homeTeamId;
	/**
	 * The key is spelled "kickof_at" in the JSON and must match exactly, or the date stays null.
	 */
	@JsonProperty("kickof_at")
    private Date kickOffAt;
    /**
     * These last two fields have no annotation, so Jackson binds them by the property names taken
     * from their getters and setters.
     */
    private long tournamentId;
    private long uniqueTournamentId;

    public long getAwayTeamId() {
        return awayTeamId;
    }

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public Date getKickOffAt() {
        return kickOffAt;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public long getUniqueTournamentId() {
        return uniqueTournamentId;
    }

    public void setAwayTeamId(long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setKickOffAt(Date kickOffAt) {
        this.kickOffAt = kickOffAt;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setUniqueTournamentId(long uniqueTournamentId) {
        this.uniqueTournamentId = uniqueTournamentId;
    }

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
