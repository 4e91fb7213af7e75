package se.velrivik.livescore.model.remote;

/**
 * The same id-carrying base as the legacy API's, under the name this package's classes use.
 */
public abstract class IdObject extends se.velrivik.livescore.legacy.api.model.entities.IdObject {

	private static final long serialVersionUID = 1L;
}
