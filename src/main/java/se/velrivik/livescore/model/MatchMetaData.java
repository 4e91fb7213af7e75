/*
 * IdObject subclass with a team id and a voted flag. The team id is written by setTeamId but read
 * back by getFavouriteTeamId, and hasVoted starts false.
 */
package se.velrivik.livescore.model;

import se.velrivik.livescore.model.remote.IdObject;

public class MatchMetaData extends IdObject {
	private static final long serialVersionUID = -8917603181073708769L;

	private Long teamId;
	private boolean hasVoted;
	
	public Long getFavouriteTeamId() {
		return teamId;
	}
	
	public void setTeamId(Long teamId) {
		this.teamId = teamId;
	}

	public boolean isHasVoted() {
		return hasVoted;
	}

	public void setHasVoted(boolean hasVoted) {
		this.hasVoted = hasVoted;
	}
	
}
