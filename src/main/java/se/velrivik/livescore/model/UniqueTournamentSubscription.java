/*
 * Subscription to a UniqueTournament; the entity constructor reduces the tournament to its id and
 * delegates, so both forms reach Subscription with UniqueTournament.class, the id and the
 * notification type.
 */
package se.velrivik.livescore.model;

import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class UniqueTournamentSubscription extends Subscription<UniqueTournament> {

	public UniqueTournamentSubscription(UniqueTournament uniqueTournament, NotificationType notificationType) {
		this(uniqueTournament.getId(), notificationType);
	}
	
	public UniqueTournamentSubscription(long id, NotificationType notificationType) {
		super(UniqueTournament.class, id, notificationType);
	}

}
