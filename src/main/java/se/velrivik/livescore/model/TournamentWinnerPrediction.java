/*
 * Holds a season id, a predicted winning team, a favourite team and the time of the last vote, in
 * plain mutable fields with no checks.
 */
package se.velrivik.livescore.model;

import java.util.Date;

import se.velrivik.livescore.model.remote.Team;

public class TournamentWinnerPrediction {
	
	private Long seasonId;
	private Team winner;
	private Date lastVotedDate;
	private Team favouriteTeam;
	
	public TournamentWinnerPrediction() {}
	
	/**
	 * lastVotedDate is left null here and can only be set through its setter.
	 */
	public TournamentWinnerPrediction(Long season, Team winner, Team fav) {
		this.seasonId = season;
		this.winner = winner;
		this.favouriteTeam = fav;
	}

	/**
	 * getSeason and setSeason read and write the seasonId field.
	 */
	public Long getSeason() {
		return seasonId;
	}

	public void setSeason(Long season) {
		this.seasonId = season;
	}

	public Team getWinner() {
		return winner;
	}

	public void setWinner(Team winner) {
		this.winner = winner;
	}

	public Date getLastVotedDate() {
		return lastVotedDate;
	}

	public void setLastVotedDate(Date lastVotedDate) {
		this.lastVotedDate = lastVotedDate;
	}

	public Team getFavouriteTeam() {
		return favouriteTeam;
	}

	public void setFavouriteTeam(Team favouriteTeam) {
		this.favouriteTeam = favouriteTeam;
	}

}
