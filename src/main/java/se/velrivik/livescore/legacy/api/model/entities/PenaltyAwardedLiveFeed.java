package se.velrivik.livescore.legacy.api.model.entities;

/**
 * Adds nothing to TeamLiveFeed; its constructor only calls the parent's no-argument constructor.
 */
public class PenaltyAwardedLiveFeed extends TeamLiveFeed {

	private static final long serialVersionUID = 8976835421554243054L;

	public PenaltyAwardedLiveFeed() {
		super();
	}

}
