/*
 * Subscription to a Team: the Team constructor takes the team's id, and both constructors hand
 * Team.class and that id to Subscription.
 */
package se.velrivik.livescore.model;

import se.velrivik.livescore.legacy.api.model.entities.Team;

/**
 * object class for team favorites
 */
public final class TeamSubscription extends Subscription<Team> {

	public TeamSubscription(Team team, NotificationType notificationType) {
		this(team.getId(), notificationType);
	}
	
	public TeamSubscription(long id, NotificationType notificationType) {
		super(Team.class, id, notificationType);
	}

}
