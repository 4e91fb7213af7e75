/*
 * Marks a team live feed entry as an awarded penalty; it adds nothing to TeamLiveFeed.
 */
package se.velrivik.livescore.model.remote;

public class PenaltyAwardedLiveFeed extends TeamLiveFeed {

	// -=============================-
	// Instance fields
	// -=============================-

	private static final long serialVersionUID = 8976835421554243054L;

}
