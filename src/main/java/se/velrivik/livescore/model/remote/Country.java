package se.velrivik.livescore.model.remote;

/**
 * A country (id and name) under the name the country lists, setup and tournament service import: the same entry as old_entities.Country.
 */
public class Country extends se.velrivik.livescore.model.remote.old_entities.Country {

	private static final long serialVersionUID = 1L;
}
