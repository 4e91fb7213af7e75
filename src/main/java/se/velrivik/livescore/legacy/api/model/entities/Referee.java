package se.velrivik.livescore.legacy.api.model.entities;

/**
 * A match's referee: an item of the live feed (MatchLiveFeedResponse adds it to the feeds; the
 * referee table, sql/RefereeLiveFeedDao, keeps id, match and name) that carries the referee's name.
 */
public class Referee extends LiveFeed {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
