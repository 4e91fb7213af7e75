/*
 * Team live feed item for an awarded penalty; it adds only a serialization version.
 */
package se.velrivik.livescore.model.remote.old_entities;

public class PenaltyAwardedLiveFeed extends TeamLiveFeed {

    private static final long serialVersionUID = 8976835421554243054L;

}
