/*
 * Maps the server's winner codes 0 to 3 onto named outcomes.
 */
package se.velrivik.livescore.legacy.api.model.entities;

public enum WinnerType {
	NOT_AVAILABLE(0), HOME_TEAM(1), AWAY_TEAM(2), DRAW(3);

	private int serverStatusInt;

	private WinnerType(int serverStatus) {
		this.serverStatusInt = serverStatus;
	}

	/**
	 * Scans values() for the matching code; any unknown code, such as 7, falls back to
	 * NOT_AVAILABLE.
	 */
	public static WinnerType fromServerStatus(int serverStatus) {
		for (WinnerType status : values()) {
			if (status.serverStatusInt == serverStatus)
				return status;
		}
		return NOT_AVAILABLE;
	}

	public int getStatus() {
		return serverStatusInt;
	}
}
