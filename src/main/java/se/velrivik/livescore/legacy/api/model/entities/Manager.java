package se.velrivik.livescore.legacy.api.model.entities;

/**
 * A team's manager in a match: a team item of the live feed (MatchLiveFeedResponse adds it to the
 * feeds, ManagerLiveFeedDao stores it per match) that carries the manager's name.
 */
public class Manager extends TeamLiveFeed {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
