/*
 * Pairs a team's squad list with its TeamInfo in one object; neither is defaulted, so either may
 * be null until set.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.util.List;

public class TeamPageData {

	private List<SquadPlayer> squad;
	private TeamInfo teamInfo;

	public List<SquadPlayer> getSquad() {
		return squad;
	}

	public TeamInfo getTeamInfo() {
		return teamInfo;
	}

	public void setSquad(List<SquadPlayer> squad) {
		this.squad = squad;
	}

	public void setTeamInfo(TeamInfo teamInfo) {
		this.teamInfo = teamInfo;
	}
}
