package se.velrivik.livescore.legacy.api.model.entities;

/**
 * Adds no fields to LiveFeed; its constructor just calls the parent's.
 */
public class StartedEndedFeed extends LiveFeed {

	private static final long serialVersionUID = 8335198888892037138L;

	public StartedEndedFeed() {
		super();
	}

}
