package se.velrivik.livescore.model.remote;

/**
 * A team news item under the name the team news screens and requests import: the same item as old_entities.TeamNewsItem.
 */
public class TeamNewsItem extends se.velrivik.livescore.model.remote.old_entities.TeamNewsItem {

	private static final long serialVersionUID = 1L;
}
