package se.velrivik.livescore.model.remote;

/**
 * Player entry of a team squad under the name the squad sort comparators import: the same entry as
 * old_entities.SquadPlayer (the server's player_id as its id; goals, assists, matches, name, position,
 * shirt number and date of birth, which the comparators read).
 */
public class SquadPlayer extends se.velrivik.livescore.model.remote.old_entities.SquadPlayer {

	private static final long serialVersionUID = 1L;
}
