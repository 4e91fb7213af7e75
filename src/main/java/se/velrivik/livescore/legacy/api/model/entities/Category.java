package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Category (country or region) a unique tournament belongs to; the id and status come from
 * IdObject. A category without a country leaves countryId null.
 */
public class Category extends IdObject {

	private static final long serialVersionUID = 1L;

	private String name;

	@JsonProperty("country_id")
	private Long countryId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getCountryId() {
		return countryId;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}
}
