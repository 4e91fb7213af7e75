package se.velrivik.livescore.model.remote;

/**
 * An in-app news item under the name the app news screens import: the same item as old_entities.AppNews.
 */
public class AppNews extends se.velrivik.livescore.model.remote.old_entities.AppNews {

	private static final long serialVersionUID = 1L;
}
