/*
 * Subclass of TeamLiveFeed with no added fields or methods; only its type differs.
 */
package se.velrivik.livescore.model.remote.old_entities;

import se.velrivik.livescore.legacy.api.model.entities.TeamLiveFeed;

public class AddGoalLiveFeed extends TeamLiveFeed {

}
