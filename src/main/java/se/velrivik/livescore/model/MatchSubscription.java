/*
 * Subscription to a Match, built from a match or its id; both paths pass Match.class and the id to
 * Subscription.
 */
package se.velrivik.livescore.model;

import se.velrivik.livescore.model.remote.old_entities.Match;

public final class MatchSubscription extends Subscription<Match> {

	public MatchSubscription(Match match, NotificationType notificationType) {
		this(match.getId(), notificationType);
	}
	
	public MatchSubscription(long objectId, NotificationType notificationType) {
		super(Match.class, objectId, notificationType);
	}

}
