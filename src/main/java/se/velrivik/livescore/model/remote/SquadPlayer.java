package se.velrivik.livescore.model.remote;

/**
 * Player entry of a team squad under the name the squad sort comparators import: the same entry as
 * old_entities.SquadPlayer (the server's player_id as its id; goals, assists, matches, name, position,
 * shirt number and date of birth, which the comparators read).
 */
public class SquadPlayer extends se.velrivik.livescore.model.remote.old_entities.SquadPlayer {

	private static final long serialVersionUID = 1L;

	/** The player's flag once loaded (the squad rows keep it); not part of the entry's data. */
	private transient android.graphics.Bitmap cachedFlag;

	/** Whole years from the date of birth to today; null without a date. */
	public Integer getAge() {
		return getDateOfBirth() != null ? se.velrivik.livescore.misc.Util.getAge(getDateOfBirth()) : null;
	}

	public android.graphics.Bitmap getCachedFlag() {
		return cachedFlag;
	}

	public void setCachedFlag(android.graphics.Bitmap cachedFlag) {
		this.cachedFlag = cachedFlag;
	}
}
