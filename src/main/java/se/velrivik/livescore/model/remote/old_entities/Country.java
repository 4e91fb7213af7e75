package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;

/**
 * A country as the legacy API lists it (CountriesRequest reads an array of them): its id and name,
 * the two columns of the country table (sql/CountryDao).
 */
public class Country extends IdObject implements Serializable {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
