package se.velrivik.livescore.model.remote;

/**
 * The legacy API's category under the name this package's classes use.
 */
public class Category extends se.velrivik.livescore.legacy.api.model.entities.Category {

	private static final long serialVersionUID = 1L;
}
