/*
 * Serializable holder that joins a season prediction with the team list and last vote date of a
 * table prediction. The winner and the favourite team are set separately through their setters.
 */
package se.velrivik.livescore.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.Team;

public class UserTournamentPrediction implements Serializable {
	
	/**
	 * A fixed id keeps stored instances loadable across builds, as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 5262093625870039289L;
	
	/**
	 * Serialization succeeds only if the SeasonPrediction, Team and list values stored in these
	 * fields are serializable themselves.
	 */
	private SeasonPrediction seasonPrediction;
	private Team winner;
	private Date lastVotedTableDate;
	private List<Team> teams;
	private Team favouriteTeam;
	
	public UserTournamentPrediction() {}
	
	/**
	 * Takes the same list reference and last vote date from ttp, so later changes to that list
	 * show here too. A null ttp leaves both fields null.
	 */
	public UserTournamentPrediction(SeasonPrediction seasonPrediction, TournamentTablePrediction ttp) {
		this.seasonPrediction = seasonPrediction;
		if (ttp != null) {
			this.teams = ttp.getTeams();
			this.lastVotedTableDate = ttp.getLastVotedDate();
		}
	}
	
	public SeasonPrediction getSeasonPrediction() {
		return seasonPrediction;
	}

	public void setSeasonPrediction(SeasonPrediction seasonPrediction) {
		this.seasonPrediction = seasonPrediction;
	}

	public Team getWinner() {
		return winner;
	}

	public void setWinner(Team winner) {
		this.winner = winner;
	}

	public List<Team> getTeams() {
		return teams;
	}

	public void setTeams(List<Team> top3) {
		this.teams = top3;
	}

	public Team getFavouriteTeam() {
		return favouriteTeam;
	}

	public void setFavouriteTeam(Team favouriteTeam) {
		this.favouriteTeam = favouriteTeam;
	}
	
	public Date getLastVotedTableDate() {
		return lastVotedTableDate;
	}

	public void setLastVotedTableDate(Date lastVotedTableDate) {
		this.lastVotedTableDate = lastVotedTableDate;
	}
}
