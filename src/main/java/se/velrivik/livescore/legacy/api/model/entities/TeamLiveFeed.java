/*
 * Adds to LiveFeed a team id and whether that team is the home side; homeOrAwayTeam is 1 for home,
 * so its default of 0 reads as not home.
 */
package se.velrivik.livescore.legacy.api.model.entities;

public class TeamLiveFeed extends LiveFeed {
	private static final long serialVersionUID = 4383184818132331240L;
	private Long teamId;
	private int homeOrAwayTeam;

	public Long getTeamId() {
		return teamId;
	}

	public boolean isHomeTeam() {
		return homeOrAwayTeam == 1;
	}

	/**
	 * All three setters write the same field, so whichever runs last decides isHomeTeam.
	 */
	public void setPlayerTeam(int homeOrAwayTeam) {
		this.homeOrAwayTeam = homeOrAwayTeam;
	}

	public void setScoringTeam(int homeOrAwayTeam) {
		this.homeOrAwayTeam = homeOrAwayTeam;
	}

	public void setTeam(int homeOrAwayTeam) {
		this.homeOrAwayTeam = homeOrAwayTeam;
	}

	public void setTeamId(Long teamId) {
		this.teamId = teamId;
	}
}
