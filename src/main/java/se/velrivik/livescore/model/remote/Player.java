package se.velrivik.livescore.model.remote;

/**
 * A player of a match lineup under the name this package's lineups use: old_entities.Player (id,
 * name, shirt number, team, substitute/captain, pitch position and lineup indicators), plus the
 * playing position that LineupDao stores with the row.
 */
public class Player extends se.velrivik.livescore.model.remote.old_entities.Player {

	private static final long serialVersionUID = 1L;

	private PlayerPosition playerPosition;

	public PlayerPosition getPlayerPosition() {
		return playerPosition;
	}

	public void setPlayerPosition(PlayerPosition playerPosition) {
		this.playerPosition = playerPosition;
	}
}
