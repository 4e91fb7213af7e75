package se.velrivik.livescore.model.remote;

import java.util.List;

/**
 * One team's lineup in a match: the formation and the players on the pitch and on the bench, with
 * the team and match it belongs to (the live feed request and LineupDao set both).
 */
public class Lineup {

	private Long teamId;
	private Long matchId;
	private String formation;
	private List<Player> pitch;
	private List<Player> bench;

	public Long getTeamId() {
		return teamId;
	}

	public void setTeamId(Long teamId) {
		this.teamId = teamId;
	}

	public Long getMatchId() {
		return matchId;
	}

	public void setMatchId(Long matchId) {
		this.matchId = matchId;
	}

	public String getFormation() {
		return formation;
	}

	public void setFormation(String formation) {
		this.formation = formation;
	}

	public List<Player> getPitch() {
		return pitch;
	}

	public void setPitch(List<Player> pitch) {
		this.pitch = pitch;
	}

	public List<Player> getBench() {
		return bench;
	}

	public void setBench(List<Player> bench) {
		this.bench = bench;
	}
}
