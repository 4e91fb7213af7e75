/*
 * Live-feed entry for a substitution: it stores the names and ids of the player coming on and the
 * player going off, on top of TeamLiveFeed.
 */
package se.velrivik.livescore.model.remote;

import java.io.Serializable;

public class SubstitutionLiveFeed extends TeamLiveFeed implements Serializable {

	private static final long serialVersionUID = -2091321308158628456L;
	
	private String playerInName;
	private String playerOutName;
	/**
	 * Boxed ids, so each can be null when the player id is not set.
	 */
	private Long playerInId;
	private Long playerOutId;
	
	public String getPlayerInName() {
		return playerInName;
	}
	public void setPlayerInName(String playerInName) {
		this.playerInName = playerInName;
	}
	public String getPlayerOutName() {
		return playerOutName;
	}
	public void setPlayerOutName(String playerOutName) {
		this.playerOutName = playerOutName;
	}
	public Long getPlayerInId() {
		return playerInId;
	}
	public void setPlayerInId(Long playerInId) {
		this.playerInId = playerInId;
	}
	public Long getPlayerOutId() {
		return playerOutId;
	}
	public void setPlayerOutId(Long playerOutId) {
		this.playerOutId = playerOutId;
	}

	/**
	 * Prints the id inherited through getId() and then the four substitution fields. Null fields
	 * appear as "null".
	 */
	@Override
	public String toString() {
		return "SubstitutionLiveFeed{" +
				"id="+getId()+
				", playerInName='" + playerInName + '\'' +
				", playerOutName='" + playerOutName + '\'' +
				", playerInId=" + playerInId +
				", playerOutId=" + playerOutId +
				'}';
	}
}
