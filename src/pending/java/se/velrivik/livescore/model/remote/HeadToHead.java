/*
 * Plain container for the head-to-head data of two sides: past matches, then home and away pairs
 * of trends, player averages, key players, injuries and suspensions. It does no checks or copying
 * of its own. Every field stays null until its setter runs, and each getter hands back exactly
 * what was stored, so callers must handle null for any part that was never supplied.
 */
package se.velrivik.livescore.model.remote;

import java.util.Collection;

public class HeadToHead {
	/**
	 * Setters store the caller's collection reference itself, so later changes to that collection
	 * show through the getters, and changes made through a getter reach the caller's collection.
	 */
	private Collection<Match> matches;
	private Collection<Trend> trendsHomeTeam;
	private Collection<Trend> trendsAwayTeam;
	private PlayerAverages playerAveragesHomeTeam;
	private PlayerAverages playerAveragesAwayTeam;
	private Collection<KeyPlayer> homeTeamkeyplayers;
	private Collection<KeyPlayer> awayTeamKeyPlayers;
	private Collection<Injury> homeTeamInjuries;
	private Collection<Injury> awayTeamInjuries;
	private Collection<Suspension> homeTeamSuspensions;
	private Collection<Suspension> awayTeamSuspensions;
	
	public Collection<Match> getMatches() {
		return matches;
	}
	public void setMatches(Collection<Match> matches) {
		this.matches = matches;
	}
	public Collection<Trend> getTrendsHomeTeam() {
		return trendsHomeTeam;
	}
	public void setTrendsHomeTeam(Collection<Trend> trendsHomeTeam) {
		this.trendsHomeTeam = trendsHomeTeam;
	}
	public Collection<Trend> getTrendsAwayTeam() {
		return trendsAwayTeam;
	}
	public void setTrendsAwayTeam(Collection<Trend> trendsAwayTeam) {
		this.trendsAwayTeam = trendsAwayTeam;
	}
	public PlayerAverages getPlayerAveragesHomeTeam() {
		return playerAveragesHomeTeam;
	}
	public void setPlayerAveragesHomeTeam(
			PlayerAverages playerAveragesHomeTeam) {
		this.playerAveragesHomeTeam = playerAveragesHomeTeam;
	}
	public PlayerAverages getPlayerAveragesAwayTeam() {
		return playerAveragesAwayTeam;
	}
	public void setPlayerAveragesAwayTeam(
			PlayerAverages playerAveragesAwayTeam) {
		this.playerAveragesAwayTeam = playerAveragesAwayTeam;
	}
	public Collection<KeyPlayer> getHomeTeamKeyPlayers() {
		return homeTeamkeyplayers;
	}
	public void setHomeTeamkeyplayers(Collection<KeyPlayer> homeTeamkeyplayers) {
		this.homeTeamkeyplayers = homeTeamkeyplayers;
	}
	public Collection<KeyPlayer> getAwayTeamKeyPlayers() {
		return awayTeamKeyPlayers;
	}
	public void setAwayTeamKeyPlayers(Collection<KeyPlayer> awayTeamKeyPlayers) {
		this.awayTeamKeyPlayers = awayTeamKeyPlayers;
	}
	public Collection<Injury> getHomeTeamInjuries() {
		return homeTeamInjuries;
	}
	public void setHomeTeamInjuries(Collection<Injury> homeTeamInjuries) {
		this.homeTeamInjuries = homeTeamInjuries;
	}
	public Collection<Injury> getAwayTeamInjuries() {
		return awayTeamInjuries;
	}
	public void setAwayTeamInjuries(Collection<Injury> awayTeamInjuries) {
		this.awayTeamInjuries = awayTeamInjuries;
	}
	public void setHomeTeamSuspensions(Collection<Suspension> homeTeamSuspensions) {
		this.homeTeamSuspensions = homeTeamSuspensions;
	}
	public Collection<Suspension> getHomeTeamSuspensions() {
		return homeTeamSuspensions;
	}
	public Collection<Suspension> getAwayTeamSuspensions() {
		return awayTeamSuspensions;
	}
	public void setAwayTeamSuspensions(Collection<Suspension> awayTeamSuspensions) {
		this.awayTeamSuspensions = awayTeamSuspensions;
	}

}
