package se.velrivik.livescore.model.remote;

/**
 * A player as this package's object types know it: an id-carrying object (IdObjectType's code 10).
 */
public class PlayerInfo extends IdObject {

	private static final long serialVersionUID = 1L;
}
