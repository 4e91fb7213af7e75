/*
 * Holds a season id, an ordered list of teams and the time of the last vote for a table
 * prediction.
 */
package se.velrivik.livescore.model;

import java.util.Date;
import java.util.List;

import se.velrivik.livescore.model.remote.Team;

public class TournamentTablePrediction {
	
	private Long seasonId;
	private List<Team> teams;
	private Date lastVotedDate;
	
	public TournamentTablePrediction() {
		
	}
	
	/**
	 * Leaves lastVotedDate null until setLastVotedDate is called.
	 */
	public TournamentTablePrediction(Long id, List<Team> top3) {
		this.seasonId = id;
		this.teams = top3;
	}

	public Long getSeasonId() {
		return seasonId;
	}

	public void setSeason(Long season) {
		this.seasonId = season;
	}

	public List<Team> getTeams() {
		return teams;
	}
	
	public void setTeams(List<Team> teams) {
		this.teams = teams;
	}
	
	/**
	 * The first team in the list counts as the winner. A null or empty list gives null.
	 */
	public Team getWinner() {
		return (teams != null && teams.size() > 0) ? teams.get(0) : null;
	}

	public Date getLastVotedDate() {
		return lastVotedDate;
	}

	public void setLastVotedDate(Date lastVotedDate) {
		this.lastVotedDate = lastVotedDate;
	}

}
